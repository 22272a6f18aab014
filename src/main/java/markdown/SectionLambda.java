/*
 * Lists a section's items in two steps chosen by mode. Mode 1 provides an empty map through
 * MapProvider and nests a remembered mode-0 copy of itself. Mode 0 remembers a ResultLambda as the
 * per-item content and calls ChatUtils.ListBlock with section.listItems and the stored Function1.
 * Both modes skip when the low two flag bits equal 2 and the composer is skipping.
 */
package markdown;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import providers.MapProvider;

import render.RenderResult;

import app.chat.util.ChatUtils;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
   /**
    * 0 selects the list step, and every other value takes the MapProvider path.
    */
   public final int mode;
   public final androidx.compose.ui.Modifier modifier;
   public final RenderResult section;
   public final kotlin.jvm.functions.Function1 content;
   public final float spacing;
   public final boolean enabled;

   public SectionLambda(androidx.compose.ui.Modifier modifier, RenderResult section, kotlin.jvm.functions.Function1 content, float spacing, boolean enabled, int mode) {
      super();
      this.mode = mode;
      this.modifier = modifier;
      this.section = section;
      this.content = content;
      this.spacing = spacing;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerObj, Object flags) {
      switch(this.mode) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
            androidx.compose.runtime.Composer composerImpl;
            // Nothing changed and the composer can skip this group.
            if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // section must be non-null. listItems goes to ListBlock exactly as read.
               List items = this.section.listItems;
               // ResultLambda receives the same section, modifier, spacing and enabled flag, so
               // each item is drawn with the values this lambda holds.
               ComposableLambda itemContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1039182191, true, new ResultLambda(this.section, this.modifier, this.spacing, this.enabled), composer, 54);
               // 3072 is passed as a fixed changed value rather than one computed through
               // updateChangedFlags.
               ChatUtils.ListBlock(this.modifier, items, this.content, itemContent, composer, 3072);
            }
            break;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
            androidx.compose.runtime.Composer composerImpl;
            if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // MapProvider gets an empty map from MapsKt.emptyMap, not data from the section.
               Map map = MapsKt.emptyMap();
               // The nested copy is always built in mode 0, so this path nests exactly once and
               // then lists the items.
               MapProvider.Provide(map, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(969730123, true, new SectionLambda(this.modifier, this.section, this.content, this.spacing, this.enabled, 0)), composer, 54, composer, 54);
            }
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
