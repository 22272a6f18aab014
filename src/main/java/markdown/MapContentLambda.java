package markdown;

import X.a_2;

import X7.B_2;

import app.markdown2.BlockNode;
import app.markdown2.ElementsBlock;

import providers.MapProvider;

import startup.EventContext2;

import app.chat.util.ChatUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * mode sets what map and extras hold. In mode 0 they are an a_2 and a LinkedHashMap. In modes 1
 * and 2 they are a Map plus a BlockNode or an ElementsBlock. In any other mode both are lists.
 */
public final class MapContentLambda implements k8.n_2 {
   public final int mode;
   public final Object map;
   public final Object extras;

   public MapContentLambda(int mode, Object map, Object extras) {
      super();
      this.mode = mode;
      this.map = map;
      this.extras = extras;
   }

   @Override
   public final Object invoke(Object composerObj, Object flags) {
      P.m_2 composer = (P.m_2) composerObj;
      // Every mode reads flags before dispatch, so it must be a Number in all cases. A null throws
      // here.
      int changed = ((Number) flags).intValue();
      switch(this.mode) {
         case 0:
            this.renderContent(composer, changed);
            return B_2.a;
         case 1:
            this.renderBlockNode(composer, changed);
            return B_2.a;
         case 2:
            this.renderElementsBlock(composer, changed);
            return B_2.a;
         default:
            this.renderElements(composer, changed);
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

      // The wrapped a_2 always gets 0 as its third argument, no matter what changed was passed in.
      Integer noChanges = 0;
      ((a_2) this.map).invoke((LinkedHashMap) this.extras, composer, noChanges);
   }

   private void renderBlockNode(P.m_2 composer, int changed) {
      if ((changed & 3) == 2) {
         P.q_2 composerImpl = (P.q_2) composer;
         if (composerImpl.D()) {
            composerImpl.Q();
            return;
         }
      }

      // BlockNode is paired with 4 and its own key, and ElementsBlock is paired with 6 and another
      // key. Keep each pairing together when editing either method.
      EventContext2 body = new EventContext2(4, (BlockNode) this.extras);
      a_2 content = X.b_2.b(-216734976, composer, body);
      // The map is provided around the content built just above, with 48 as the flags.
      MapProvider.Provide((Map) this.map, content, composer, 48);
   }

   private void renderElementsBlock(P.m_2 composer, int changed) {
      if ((changed & 3) == 2) {
         P.q_2 composerImpl = (P.q_2) composer;
         if (composerImpl.D()) {
            composerImpl.Q();
            return;
         }
      }

      EventContext2 body = new EventContext2(6, (ElementsBlock) this.extras);
      a_2 content = X.b_2.b(-481516151, composer, body);
      MapProvider.Provide((Map) this.map, content, composer, 48);
   }

   private void renderElements(P.m_2 composer, int changed) {
      if ((changed & 3) == 2) {
         P.q_2 composerImpl = (P.q_2) composer;
         if (composerImpl.D()) {
            composerImpl.Q();
            return;
         }
      }

      // Falls back to the second list when the first one is missing.
      List items = (List) this.map;
      List shown;
      if (items != null) {
         shown = items;
      } else {
         shown = (List) this.extras;
      }

      // If both lists are null, ElementsColumn receives null. Modifier, spacing and enabled are
      // fixed here, and 13 is passed as changedFlags.
      ChatUtils.ElementsColumn(null, shown, 0.0F, false, composer, 0, 13);
   }
}
