package markdown;

import X.a_2;

import X7.B_2;

import providers.StyleProvider;

import render.RenderResult;

/**
 * Outermost layer. It provides shape, then a mode 1 PanelLambda, which leads through PanelLambda
 * mode 0 and SectionLambda modes 1 and 0 down to ListBlock.
 */
public final class WrapperLambda implements k8.n_2 {
   public final SelvaRia shape;
   public final RenderResult section;
   public final k8.n_2 content;
   public final b0.s_2 modifier;
   public final k8.k_2 onClick;
   public final float spacing;
   public final boolean enabled;

   public WrapperLambda(SelvaRia shape, RenderResult section, k8.n_2 content, b0.s_2 modifier, k8.k_2 onClick, float spacing, boolean enabled) {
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
      P.m_2 composer = (P.m_2) composerObj;
      P.q_2 composerImpl;
      // Nothing changed and the composer can skip this group.
      if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (P.q_2) composer).D()) {
         composerImpl.Q();
      } else {
         // A new PanelLambda is wrapped on every run that is not skipped. It is keyed by this int
         // and passed to StyleProvider with flags 48.
         a_2 panel = X.b_2.b(1647987751, composer, new PanelLambda(this.section, this.content, this.modifier, this.onClick, this.spacing, this.enabled));
         StyleProvider.Provide(this.shape, panel, composer, 48);
      }

      return B_2.a;
   }
}
