/*
 * Single-argument invoke that pairs a captured target with the incoming value for one of two
 * handlers.
 */
package com.quavivan.chat.ui.component.review;

import P.K_2;
import P.g0_2;

import h0.c_2;

import k8.a_2;
import k8.k_2;

public final class CustomPromptLambda1 implements k_2 {
    public final int kind;
    public final Object target;

    public CustomPromptLambda1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs an a_2 target and an h0.c_2 argument; any other kind needs a g0_2 target
        // and a P.K_2 argument, or the cast throws.
        switch (this.kind) {
            case 0:
                return YouReviewPrompt_androidKt$CustomPrompt$2$2$2$1$1.runOnDismiss((a_2) this.target, (c_2) obj);
            default:
                return YouReviewPrompt_androidKt$CustomPrompt$2$2$3.createDisposeHandler((g0_2) this.target, (K_2) obj);
        }
    }
}
