/*
 * Restarts ChatUtils.ElementsColumn with the modifier, items, spacing, enabled flag and both flag
 * values captured when it was built, as a two-argument function taking a Composer. The flags
 * argument is never read. Instead the stored changed value, with its lowest bit set, goes through
 * updateChangedFlags, and changedFlags is passed on as stored.
 */
package markdown;

import kotlin.Unit;
import app.chat.util.ChatUtils;

import java.util.List;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
   
   public final androidx.compose.ui.Modifier modifier;
   
   public final List items;
   
   public final float spacing;
   
   public final boolean enabled;
   public final int changed;
   public final int changedFlags;

   public ContentLambda(androidx.compose.ui.Modifier modifier, List items, float spacing, boolean enabled, int changed, int changedFlags) {
      this.modifier = modifier;
      this.items = items;
      this.spacing = spacing;
      this.enabled = enabled;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      androidx.compose.runtime.Composer composerRef = (androidx.compose.runtime.Composer) composer;
      // Setting the low bit before updateChangedFlags means a stored changed of 4 enters as 5.
      int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChatUtils.ElementsColumn(this.modifier, this.items, this.spacing, this.enabled, composerRef, updated, this.changedFlags);
      return Unit.INSTANCE;
   }
}
