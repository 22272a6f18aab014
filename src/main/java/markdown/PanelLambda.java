/*
 * Builds two nested provider layers around a section. Mode 1, fixed by the constructor that takes
 * section first, reads section.entries and passes them to EntriesProvider, together with a
 * remembered mode-0 copy of itself that holds the same values. Mode 0, fixed by the constructor
 * that takes content first, calls ContentProvider.Provide with the stored content and a remembered
 * SectionLambda in mode 1. Both paths skip when the low two flag bits equal 2 and the composer is
 * skipping.
 */
package markdown;

import kotlin.Unit;
import java.util.Map;

import providers.ContentProvider;
import providers.EntriesProvider;

import render.RenderResult;

public final class PanelLambda implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final RenderResult section;
   public final kotlin.jvm.functions.Function2 content;
   public final androidx.compose.ui.Modifier modifier;
   public final kotlin.jvm.functions.Function1 onClick;
   public final float spacing;
   public final boolean enabled;

   /**
    * The two constructors differ only in parameter order and the mode they set. Swapping which one
    * is called changes the layer that runs first.
    */
   public PanelLambda(RenderResult section, kotlin.jvm.functions.Function2 content, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onClick, float spacing, boolean enabled) {
      super();
      this.mode = 1;
      this.section = section;
      this.content = content;
      this.modifier = modifier;
      this.onClick = onClick;
      this.spacing = spacing;
      this.enabled = enabled;
   }

   public PanelLambda(kotlin.jvm.functions.Function2 content, androidx.compose.ui.Modifier modifier, RenderResult section, kotlin.jvm.functions.Function1 onClick, float spacing, boolean enabled) {
      super();
      this.mode = 0;
      this.content = content;
      this.modifier = modifier;
      this.section = section;
      this.onClick = onClick;
      this.spacing = spacing;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerObj, Object flags) {
      switch(this.mode) {
         case 0:
            this.renderContent((androidx.compose.runtime.Composer) composerObj, ((Number) flags).intValue());
            return Unit.INSTANCE;
         default:
            this.renderEntries((androidx.compose.runtime.Composer) composerObj, ((Number) flags).intValue());
            return Unit.INSTANCE;
      }
   }

   private void renderContent(androidx.compose.runtime.Composer composer, int changed) {
      // Nothing changed and the composer can skip this group.
      if ((changed & 3) == 2) {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
         }
      }

      // ContentProvider.Provide receives the composer twice, with 48 before it and 54 after. The
      // SectionLambda is built in mode 1, so it adds the MapProvider layer before listing items.
      ContentProvider.Provide(48, composer, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1619105747, true, new SectionLambda(this.modifier, this.section, this.onClick, this.spacing, this.enabled, 1)), this.content, composer, 54);
   }

   private void renderEntries(androidx.compose.runtime.Composer composer, int changed) {
      if ((changed & 3) == 2) {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
         }
      }

      // section must be non-null, or this read throws before EntriesProvider is reached.
      Map entries = this.section.entries;
      // The inner PanelLambda uses the content-first constructor, so it runs in mode 0 and cannot
      // come back into renderEntries.
      EntriesProvider.Provide(entries, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1119729281, true, new PanelLambda(this.content, this.modifier, this.section, this.onClick, this.spacing, this.enabled)), composer, 48, composer, 54);
   }
}
