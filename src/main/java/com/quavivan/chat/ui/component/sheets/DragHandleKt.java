/*
 * Draws a sheet drag handle as a box with rounded corners, filled with the theme's tertiary
 * grayscale color. The body runs inside a restart group. When the composer returns a scope on
 * exit, a ComposableRestart is attached to it, holding the same changed flags, so the handle can
 * be redrawn later. The private helper is that redraw path: it calls DragHandle again with the
 * saved flags after setting their low bit.
 */
package com.quavivan.chat.ui.component.sheets;

import shape.CornerShapes;

import app.resources.ColorToken;

import snapshot.ComposeHelpers;
import snapshot.Composer;
import snapshot.ComposerImpl;
import snapshot.ComposeScope;

import core.Unit;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.c_2;

import modifier.Modifier;
import modifier.ModifierCompanion;

import com.quavivan.chat.ui.theme.YouAppThemeKt;

import graphics.StrokeUtils;

import draw.LayerModifiers;

import layout.LocalProviders;

import callbacks.ComposableRestart;

public final class DragHandleKt {
   public static final void DragHandle(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(1722507955);
      // Skipping happens only when changed is exactly 0 and the composer allows it, so any set bit
      // forces a redraw.
      if (changed == 0 && composerImpl.getSkipping()) {
          composerImpl.skipToGroupEnd();
      } else {
         int handleWidth = 40;
         // The handle width of 40 and the value 6 are applied after corner clipping and the offset
         // helper built with 20.
         Modifier modifier = c_2.k(
             LayerModifiers.withLayerColor(
                 a_2.n(ModifierCompanion.INSTANCE, 0.0F, 20, 0.0F, 0.0F, 13), CornerShapes.uniform(ColorToken.cornerSize)
             ),
             handleWidth,
             6
         );
         long backgroundColor = YouAppThemeKt.getTheme(composerImpl, 0).getOldColors().getGrayscaleTertiary_0d7_KjU();
         LocalProviders.Box(
             androidx.compose.foundation.a_2.b(modifier, backgroundColor, StrokeUtils.defaultShape), composerImpl, 0
         );
      }

      // The end call must pair with the start call on both branches. A null scope means no restart
      // is attached.
      ComposeScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.anchor = new ComposableRestart(changed, 0);
      }
   }

   private static final Unit dragHandleContent(int dragContent, Composer $composer, int it) {
      // Sets the low bit before normalizing, so saved flags of 0 enter the helper as 1.
      DragHandle($composer, ComposeHelpers.updateChangedFlags(dragContent | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public bridge that forwards its three arguments in order to the private redraw helper.
    */
   public static Unit dragHandleLambda(int dragHandleLambda, Composer dragHandleContent, int composerAdapter) {
      return dragHandleContent(dragHandleLambda, dragHandleContent, composerAdapter);
   }
}
