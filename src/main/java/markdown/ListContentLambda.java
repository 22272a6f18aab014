package markdown;

import X7.B_2;

import render.RenderResult;

import app.chat.util.ChatUtils;

/**
 * Renders section.elements in a column with the stored modifier, spacing and enabled. section must
 * be non-null.
 */
public final class ListContentLambda implements k8.n_2 {
   public final RenderResult section;
   public final b0.s_2 modifier;
   public final float spacing;
   public final boolean enabled;

   public ListContentLambda(RenderResult section, b0.s_2 modifier, float spacing, boolean enabled) {
      super();
      this.section = section;
      this.modifier = modifier;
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
         // Both flag arguments are 0 here, not derived from flags.
         ChatUtils.ElementsColumn(this.modifier, this.section.elements, this.spacing, this.enabled, composer, 0, 0);
      }

      return B_2.a;
   }
}
