/*
 * Captures a composable call's modifier, title, click callback and changed and default flags, so
 * the call can be replayed later with a fresh composer. The kind set at construction picks the
 * target: 0 replays the back-navigation header update, and any other value replays the debug view.
 * Both targets get the same captured arguments, plus the composer and changed value given to
 * invoke.
 */
package com.quavivan.chat.ui.component.settings;

import snapshot.Composer;

import modifier.Modifier;

import com.quavivan.chat.ui.view.DebugViewKt;

import function.Function0;
import function.SuspendFunction2;

public final class SettingsComposeLambda implements SuspendFunction2 {
   public final Modifier $modifier;
   public final String $title;
   public final Function0 $onClick;
   /**
    * The changed and default flags are stored exactly as the original call received them and are
    * replayed unaltered.
    */
   public final int $$changed;
   public final int $$default;
   // Selects which composable this shared lambda restarts.
   public final int kind;

    public SettingsComposeLambda(Modifier modifier, String title, Function0 block, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$title = title;
        this.$onClick = block;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

   @Override
   public final Object invoke(Object composer, Object changed) {
       Object result;
       switch(this.kind) {
           case 0:
                result = BackNavigationHeaderKt.BackNavigationHeaderUpdate(
                   this.$modifier, this.$title, this.$onClick, this.$$changed, this.$$default, (Composer) composer, (Integer) changed
                );
               break;

           // Every kind except 0 lands here, so a new target needs its own case above this
           // default.
           default:
                result = DebugViewKt.DebugView(
                   this.$modifier, this.$title, this.$onClick, this.$$changed, this.$$default, (Composer) composer, (Integer) changed
                );
               break;
       }

      return result;
   }
}
