/*
 * Exposes the EditChatResponse companion's kotlinx serializer through an instance serializer()
 * method.
 */
package app.chat.edit;

public final class EditChatResponseCompanion {

   public final kotlinx.serialization.KSerializer serializer() {
     return EditChatResponse.Companion.serializer();
   }
}
