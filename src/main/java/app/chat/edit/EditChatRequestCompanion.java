/*
 * Exposes the EditChatRequest companion's kotlinx serializer through an instance serializer()
 * method.
 */
package app.chat.edit;

public final class EditChatRequestCompanion {

   public final kotlinx.serialization.KSerializer serializer() {
     return EditChatRequest.Companion.serializer();
   }
}
