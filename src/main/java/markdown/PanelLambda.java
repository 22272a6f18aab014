package markdown;

import X7.B_2;

import java.util.Map;

import providers.ContentProvider;
import providers.EntriesProvider;

import render.RenderResult;

/**
 * The order of the constructor arguments picks the mode. Passing section first gives mode 1
 * (entries), and passing content first gives mode 0 (content).
 */
public final class PanelLambda implements k8.n_2 {
   public final int mode;
   public final RenderResult section;
   public final k8.n_2 content;
   public final b0.s_2 modifier;
   public final k8.k_2 onClick;
   public final float spacing;
   public final boolean enabled;

   public PanelLambda(RenderResult section, k8.n_2 content, b0.s_2 modifier, k8.k_2 onClick, float spacing, boolean enabled) {
      super();
      this.mode = 1;
      this.section = section;
      this.content = content;
      this.modifier = modifier;
      this.onClick = onClick;
      this.spacing = spacing;
      this.enabled = enabled;
   }

   public PanelLambda(k8.n_2 content, b0.s_2 modifier, RenderResult section, k8.k_2 onClick, float spacing, boolean enabled) {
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
            this.renderContent((P.m_2) composerObj, ((Number) flags).intValue());
            return B_2.a;
         default:
            this.renderEntries((P.m_2) composerObj, ((Number) flags).intValue());
            return B_2.a;
      }
   }

   private void renderContent(P.m_2 composer, int changed) {
      // Nothing changed and the composer can skip this group.
      if ((changed & 3) == 2) {
         P.q_2 composerImpl = (P.q_2) composer;
         if (composerImpl.D()) {
            composerImpl.Q();
            return;
         }
      }

      // Wraps a SectionLambda in mode 1 and passes onClick as its content. ContentProvider takes
      // the flags first and this.content last, which is a different order from the other Provide
      // calls.
      ContentProvider.Provide(48, composer, X.b_2.b(-1619105747, composer, new SectionLambda(this.modifier, this.section, this.onClick, this.spacing, this.enabled, 1)), this.content);
   }

   private void renderEntries(P.m_2 composer, int changed) {
      if ((changed & 3) == 2) {
         P.q_2 composerImpl = (P.q_2) composer;
         if (composerImpl.D()) {
            composerImpl.Q();
            return;
         }
      }

      Map entries = this.section.entries;
      // Provides section.entries around a mode 0 copy with the same values. Entries are provided
      // outside content, which is outside the section list. section must be non-null.
      EntriesProvider.Provide(entries, X.b_2.b(-1119729281, composer, new PanelLambda(this.content, this.modifier, this.section, this.onClick, this.spacing, this.enabled)), composer, 48);
   }
}
