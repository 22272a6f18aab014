/*
 * Wraps a section in a style layer. It remembers a mode-1 PanelLambda built from its own fields
 * and hands it, with shape, to StyleProvider.Provide. The lambdas nested from there are passed on
 * to EntriesProvider, ContentProvider and MapProvider and end in a ListBlock of the section's
 * items. It skips when the low two flag bits equal 2 and the composer is skipping.
 */
package markdown;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import providers.StyleProvider;

import render.RenderResult;

public final class WrapperLambda implements kotlin.jvm.functions.Function2 {
   public final SelvaRia shape;
   public final RenderResult section;
   public final kotlin.jvm.functions.Function2 content;
   public final androidx.compose.ui.Modifier modifier;
   public final kotlin.jvm.functions.Function1 onClick;
   public final float spacing;
   public final boolean enabled;

   public WrapperLambda(SelvaRia shape, RenderResult section, kotlin.jvm.functions.Function2 content, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onClick, float spacing, boolean enabled) {
      super();
      this.shape = shape;
      this.section = section;
      this.content = content;
      this.modifier = modifier;
      this.onClick = onClick;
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
         // The section-first constructor makes this PanelLambda run in mode 1, so it starts at the
         // entries layer. The fixed key 1647987751 identifies the remembered lambda at this call
         // site.
         ComposableLambda panel = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1647987751, true, new PanelLambda(this.section, this.content, this.modifier, this.onClick, this.spacing, this.enabled), composer, 54);
         // shape is passed on unchanged, with 48 as the changed value.
         StyleProvider.Provide(this.shape, panel, composer, 48);
      }

      return Unit.INSTANCE;
   }
}
