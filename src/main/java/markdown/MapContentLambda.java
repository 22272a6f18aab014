/*
 * Chooses one of four renderers from a mode fixed at construction. Each renderer first skips when
 * the low two flag bits equal 2 and the composer is skipping. Mode 0 invokes a stored
 * ComposableLambda with the stored map argument. Modes 1 and 2 wrap the block in an EventContext2,
 * remember it as a composable lambda and hand it to MapProvider.Provide together with the stored
 * map. Every other mode draws a list in an ElementsColumn.
 */
package markdown;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import app.markdown2.BlockNode;
import app.markdown2.ElementsBlock;

import providers.MapProvider;

import startup.EventContext2;

import app.chat.util.ChatUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * mode sets what map and extras hold. In mode 0 they are an ComposableLambda and a LinkedHashMap. In modes 1
 * and 2 they are a Map plus a BlockNode or an ElementsBlock. In any other mode both are lists.
 */
public final class MapContentLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Read only by invoke. Any value other than 0, 1 and 2 takes the list path, so mode 7 renders
    * elements.
    */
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
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
      // flags must be a non-null Number. Otherwise this line throws before any mode is chosen.
      int changed = ((Number) flags).intValue();
      switch(this.mode) {
         case 0:
            this.renderContent(composer, changed);
            return Unit.INSTANCE;
         case 1:
            this.renderBlockNode(composer, changed);
            return Unit.INSTANCE;
         case 2:
            this.renderElementsBlock(composer, changed);
            return Unit.INSTANCE;
         default:
            this.renderElements(composer, changed);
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

      // The wrapped ComposableLambda always gets 0 as its third argument, no matter what changed was passed in.
      Integer noChanges = 0;
      ((ComposableLambda) this.map).invoke((LinkedHashMap) this.extras, composer, noChanges);
   }

   private void renderBlockNode(androidx.compose.runtime.Composer composer, int changed) {
      if ((changed & 3) == 2) {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
         }
      }

      // EventContext2 gets 4 here and 6 in renderElementsBlock. The cast throws if extras is not a
      // BlockNode.
      EventContext2 body = new EventContext2(4, (BlockNode) this.extras);
      // The fixed key -216734976 and changed value 54 tie this remembered lambda to this call
      // site. renderElementsBlock uses a different key.
      ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-216734976, true, body, composer, 54);
      // The stored map and the remembered content go to MapProvider.Provide with 48 as the changed
      // value. Both block modes share this step.
      MapProvider.Provide((Map) this.map, content, composer, 48);
   }

   private void renderElementsBlock(androidx.compose.runtime.Composer composer, int changed) {
      if ((changed & 3) == 2) {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
         }
      }

      EventContext2 body = new EventContext2(6, (ElementsBlock) this.extras);
      ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-481516151, true, body, composer, 54);
      MapProvider.Provide((Map) this.map, content, composer, 48);
   }

   private void renderElements(androidx.compose.runtime.Composer composer, int changed) {
      if ((changed & 3) == 2) {
         androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
         }
      }

      // Falls back to the second list when the first one is missing.
      List items = (List) this.map;
      List shown;
      if (items != null) {
         shown = items;
      } else {
         // When both lists are null, null reaches ElementsColumn.
         shown = (List) this.extras;
      }

      // No modifier, zero spacing and false are passed, with 0 and 13 as the two flag arguments.
      ChatUtils.ElementsColumn(null, shown, 0.0F, false, composer, 0, 13);
   }
}
