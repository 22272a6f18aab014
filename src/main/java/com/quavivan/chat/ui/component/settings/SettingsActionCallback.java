/*
 * Adapts a settings button to a no-argument callback. The kind fixed at construction decides
 * whether invoking it runs the delete-account callback or the button-click handler, and either one
 * receives the stored button.
 */
package com.quavivan.chat.ui.component.settings;

import app.settings.Button;

import function.Function0;

public final class SettingsActionCallback implements Function0 {
   // Selects which callback this shared lambda runs.
   public final int kind;
   public final Button $button;

   public SettingsActionCallback(Button button, int kind) {
      this.kind = kind;
      this.$button = button;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = SettingsDeleteAccountKt.invokeDeleteCallback(this.$button);
            break;
         // Any kind other than 0, including negative values, goes to the button-click handler.
         default:
            result = SettingsItemKt.onButtonClick(this.$button);
            break;
      }

      return result;
   }
}
