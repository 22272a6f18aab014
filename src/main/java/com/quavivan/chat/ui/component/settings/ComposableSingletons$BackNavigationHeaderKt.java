/*
 * Holds one composable lambda that wraps the back-arrow header body. It is created once in the
 * static initializer and exposed through a getter.
 */
package com.quavivan.chat.ui.component.settings;

import lambda.ComposableLambda;

import function.SuspendFunction2;

public final class ComposableSingletons$BackNavigationHeaderKt {
   public static final ComposableSingletons$BackNavigationHeaderKt INSTANCE = new ComposableSingletons$BackNavigationHeaderKt();
   public static SuspendFunction2 lambda_1;

   static {
      BackNavigationHeaderComposable content = BackNavigationHeaderComposable.INSTANCE;
      // Built only once, so every read returns the same wrapper unless the public field is
      // reassigned.
      lambda_1 = new ComposableLambda(false, 734263886, content);
   }

   public final SuspendFunction2 getLambda_1$shared_release() {
      return lambda_1;
   }
}
