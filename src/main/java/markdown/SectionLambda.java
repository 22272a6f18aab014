package markdown;

import X.a_2;

import X7.B_2;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import providers.MapProvider;

import render.RenderResult;

import app.chat.util.ChatUtils;

/**
 * Mode 0 renders section.listItems through ListBlock. Any other mode provides an empty map around
 * a new mode 0 instance, so nesting stops after one level.
 */
public final class SectionLambda implements k8.n_2 {
   public final int mode;
   public final b0.s_2 modifier;
   public final RenderResult section;
   public final k8.k_2 content;
   public final float spacing;
   public final boolean enabled;

   public SectionLambda(b0.s_2 modifier, RenderResult section, k8.k_2 content, float spacing, boolean enabled, int mode) {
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
            P.m_2 composer = (P.m_2) composerObj;
            P.q_2 composerImpl;
            // Nothing changed and the composer can skip this group.
            if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (P.q_2) composer).D()) {
               composerImpl.Q();
            } else {
               List items = this.section.listItems;
               // Each item's content gets the same section, modifier, spacing and enabled. The
               // stored content goes as ListBlock's third argument, and the flags are 3072.
               a_2 itemContent = X.b_2.b(-1039182191, composer, new ResultLambda(this.section, this.modifier, this.spacing, this.enabled));
               ChatUtils.ListBlock(this.modifier, items, this.content, itemContent, composer, 3072);
            }
            break;
         }
         default: {
            P.m_2 composer = (P.m_2) composerObj;
            P.q_2 composerImpl;
            if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (P.q_2) composer).D()) {
               composerImpl.Q();
            } else {
               // The map is a new empty map on each run that is not skipped. The wrapped copy
               // keeps every field except mode.
               Map map = MapsKt.emptyMap();
               MapProvider.Provide(map, X.b_2.b(969730123, composer, new SectionLambda(this.modifier, this.section, this.content, this.spacing, this.enabled, 0)), composer, 54);
            }
            break;
         }
      }

      return B_2.a;
   }
}
