package markdown;

import X7.B_2;

import app.chat.util.ChatUtils;

import java.util.List;

/**
 * Stores every argument for one later call to ChatUtils.ElementsColumn. The flags argument of
 * invoke is never read.
 */
public final class ContentLambda implements k8.n_2 {
   
   public final b0.s_2 modifier;
   
   public final List items;
   
   public final float spacing;
   
   public final boolean enabled;
   public final int changed;
   public final int changedFlags;

   public ContentLambda(b0.s_2 modifier, List items, float spacing, boolean enabled, int changed, int changedFlags) {
      this.modifier = modifier;
      this.items = items;
      this.spacing = spacing;
      this.enabled = enabled;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      P.m_2 composerRef = (P.m_2) composer;
      // Sets the lowest bit of the stored changed value before the call. changedFlags is passed on
      // unchanged.
      int updated = P.d_2.W(this.changed | 1);
      ChatUtils.ElementsColumn(this.modifier, this.items, this.spacing, this.enabled, composerRef, updated, this.changedFlags);
      return B_2.a;
   }
}
