/*
 * Captures a composable call's modifier, three text values and changed and default flags, so the
 * call can be re-run later with a new composer and changed value. The kind set at construction
 * chooses the target: 0 re-runs the settings version item, and any other value re-runs the
 * feedback view. Both targets receive the same seven stored values in the same order, followed by
 * the composer and the changed value.
 */
package com.quavivan.chat.ui.component.settings;

import snapshot.Composer;

import modifier.Modifier;

import com.quavivan.chat.ui.view.FeedbackViewKt;

import function.SuspendFunction2;

public final class SettingsInfoLambda implements SuspendFunction2 {
   // Selects which composable this shared lambda restarts.
   public final int kind;
   public final Modifier $modifier;
   /**
    * The three texts are passed positionally, so their order must match the parameter order of
    * both targets.
    */
   public final String $primaryText;
   public final String $secondaryText;
   public final String $tertiaryText;
   public final int $$changed;
   public final int $$default;

   public SettingsInfoLambda(Modifier modifier, String primaryText, String secondaryText, String tertiaryText, int changedFlags, int defaultFlags, int kind) {
      this.kind = kind;
      this.$modifier = modifier;
      this.$primaryText = primaryText;
      this.$secondaryText = secondaryText;
      this.$tertiaryText = tertiaryText;
      this.$$changed = changedFlags;
      this.$$default = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
       // Each branch casts changed to Integer, so a different boxed type fails the cast.
       Object result;
       switch(this.kind) {
           case 0:
                result = SettingsVersionKt.invokeSettingsVersion(
                   this.$modifier,
                   this.$primaryText,
                   this.$secondaryText,
                   this.$tertiaryText,
                   this.$$changed,
                   this.$$default,
                   (Composer) composer,
                   (Integer) changed
                );
               break;

           // Kind 0 is the only value that reaches the version item, and everything else reaches
           // the feedback view.
           default:
                result = FeedbackViewKt.FeedbackView(
                   this.$modifier,
                   this.$primaryText,
                   this.$secondaryText,
                   this.$tertiaryText,
                   this.$$changed,
                   this.$$default,
                   (Composer) composer,
                   (Integer) changed
                );
               break;
       }

      return result;
   }
}
