/*
 * Draws a back-arrow icon as a reusable composable body, tinted with the theme's primary UI color
 * and labelled by a remembered string resource. Callers reach the shared singleton through the
 * generic two-argument entry point, which unboxes the changed flags and forwards them to the typed
 * method.
 */
package com.quavivan.chat.ui.component.settings;

import icons.BackIcons;

import material.Icon;

import app.resources.Dimens;

import snapshot.Composer;
import snapshot.ComposerImpl;

import core.Unit;

import modifier.ModifierCompanion;
import modifier.Modifier;

import com.quavivan.chat.ui.theme.YouAppThemeKt;

import function.SuspendFunction2;

import text.BorderFactory;

import app.helpers.AppUtils;

final class BackNavigationHeaderComposable implements SuspendFunction2 {
   public static final BackNavigationHeaderComposable INSTANCE = new BackNavigationHeaderComposable();

   public BackNavigationHeaderComposable() {
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Any boxed Number is accepted for the changed flags. The result is always Unit, so the
      // generic interface never returns null.
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip drawing when nothing changed and the composer allows skipping.
      if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
         // Dimens.spacing and 0 are passed to the layout helper, with 2 as its final argument.
         Modifier modifier = androidx.compose.foundation.layout.a_2.l(
            ModifierCompanion.INSTANCE, Dimens.spacing, 0.0F, 2
         );
         // The last two integers, 384 and 0, are fixed flags forwarded to the icon call unchanged.
         Icon.draw(
            BackIcons.getArrowBackIcon(),
            AppUtils.rememberStringResource(BorderFactory.getBackLabel(), $composer, 0),
            modifier,
            YouAppThemeKt.getTheme($composer, 0).getOldColors().getUiPrimary_0d7_KjU(),
            $composer,
            384,
            0
         );
      } else {
         ((ComposerImpl) $composer).skipToGroupEnd();
      }
   }
}
