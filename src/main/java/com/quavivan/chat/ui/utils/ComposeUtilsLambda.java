/*
 * Function3 that captures a float and a g0_2 state and forwards them, value first, with its three
 * cast arguments to measureWithMaxHeight$lambda$1.
 */
package com.quavivan.chat.ui.utils;

import P.g0_2;

import U0.a_2;

import x0.H_2;
import x0.K_2;

import k8.Function3;

public final class ComposeUtilsLambda implements Function3 {
    public final float value;
    public final g0_2 state;

    public ComposeUtilsLambda(g0_2 state, float value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposeUtilsKt.measureWithMaxHeight$lambda$1(this.value, this.state, (K_2) obj, (H_2) obj2, (a_2) obj3);
    }
}
