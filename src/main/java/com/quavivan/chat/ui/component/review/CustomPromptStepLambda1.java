/*
 * Stateless single-argument invoke that casts its argument to h0.c_2 and forwards it to
 * noOpAction.
 */
package com.quavivan.chat.ui.component.review;

import h0.c_2;

import k8.k_2;

public final class CustomPromptStepLambda1 implements k_2 {
    @Override
    public final Object invoke(Object obj) {
        return YouReviewPrompt_androidKt$CustomPrompt$2$2$3$1$1.noOpAction((c_2) obj);
    }
}
