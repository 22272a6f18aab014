/*
 * Renders the elements list of a stored RenderResult in an ElementsColumn, using the stored
 * modifier, spacing and enabled flag. When the low two bits of flags equal 2 and the composer
 * reports it is skipping, it jumps to the group end and renders nothing.
 */
package markdown;

import kotlin.Unit;
import render.RenderResult;

import app.chat.util.ChatUtils;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
   public final RenderResult section;
   public final androidx.compose.ui.Modifier modifier;
   public final float spacing;
   public final boolean enabled;

   public ListContentLambda(RenderResult section, androidx.compose.ui.Modifier modifier, float spacing, boolean enabled) {
      super();
      this.section = section;
      this.modifier = modifier;
      this.spacing = spacing;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerObj, Object flags) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
      androidx.compose.runtime.Composer composerImpl;
      // Nothing changed and the composer can skip this group.
      if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // Passes 0 for both flag arguments. section must be non-null, or reading elements throws
         // before anything is drawn.
         ChatUtils.ElementsColumn(this.modifier, this.section.elements, this.spacing, this.enabled, composer, 0, 0);
      }

      return Unit.INSTANCE;
   }
}
