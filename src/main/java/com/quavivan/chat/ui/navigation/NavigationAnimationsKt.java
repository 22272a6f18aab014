/*
 * Builds four horizontal slide transitions for screen changes. Each uses a 500 ms tween with no
 * delay and fast-out-slow-in easing. They differ only in the offset function, which maps the full
 * width to itself for the right side or to its negation for the left side. The public Offset
 * methods expose the same mappings as plain int functions for NavigationActionHandler.
 */
package com.quavivan.chat.ui.navigation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.functions.Function1;

public final class NavigationAnimationsKt {
    private static final int ANIMATION_DURATION = 500;

    public static int slideOutToLeftOffset(int i) {
        return slideOutToLeft$lambda$1(i);
    }

    public static int slideOutToRightOffset(int i) {
        return slideOutToRight$lambda$3(i);
    }

    public static int slideInFromLeftOffset(int i) {
        return slideInFromLeft$lambda$2(i);
    }

    public static int slideInFromRightOffset(int i) {
        return slideInFromRight$lambda$0(i);
    }

    public static final ExitTransition slideOutToLeft() {
        // slideOutHorizontally calls the lambda with the content's full width. Returning -it moves
        // the content to the left. For a width of 1080, the end offset is -1080.
        return EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), (Function1<Integer, Integer>) it -> slideOutToLeft$lambda$1(it));
    }

    private static final int slideOutToLeft$lambda$1(int it) {
        return -it;
    }

    public static final ExitTransition slideOutToRight() {
        return EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), (Function1<Integer, Integer>) it -> slideOutToRight$lambda$3(it));
    }

    /**
     * Returns the width unchanged, so the exit ends one full width to the right: 1080 for a width
     * of 1080.
     */
    private static final int slideOutToRight$lambda$3(int it) {
        return it;
    }

    public static final EnterTransition slideInFromLeft() {
        return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), (Function1<Integer, Integer>) it -> slideInFromLeft$lambda$2(it));
    }

    /**
     * Negating the width starts the entering content one full width to the left, for example at
     * -1080, and slides it to 0.
     */
    private static final int slideInFromLeft$lambda$2(int it) {
        return -it;
    }

    public static final EnterTransition slideInFromRight() {
        return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), (Function1<Integer, Integer>) it -> slideInFromRight$lambda$0(it));
    }

    /**
     * A positive offset starts the entering content one width to the right, so it slides in
     * leftward to 0.
     */
    private static final int slideInFromRight$lambda$0(int it) {
        return it;
    }
}
