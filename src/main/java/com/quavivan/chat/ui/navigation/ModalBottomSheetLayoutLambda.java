/*
 * Stores every argument of a modal bottom sheet layout call and replays them. invoke receives a
 * composer and an Integer and passes them, after all stored values, to
 * ModalBottomSheetLayoutKt.restartModalBottomSheetLayout. The stored values are passed in
 * constructor order. No field is changed after construction, so every invoke repeats the same
 * call.
 */
package com.quavivan.chat.ui.navigation;

import N.s0_2;

import P.m_2;

import b0.s_2;

import i0.V_2;

import kotlin.jvm.functions.Function2;

// Re-invokes the modal bottom sheet layout with the captured arguments.
public final class ModalBottomSheetLayoutLambda implements Function2 {
    public final s_2 scrimShape;

    public final float sheetBorderWidth;

    public final V_2 sheetColor;
    public final float sheetElevation;
    public final BottomSheetNavigator navigator;
    public final s_2 sheetShape;
    public final Function2 sheetContent;
    /**
     * Passed through unchanged along with changed1 and defaults. Their meaning is decided by
     * restartModalBottomSheetLayout, not here.
     */
    public final int changed;
    public final Function2 body;
    public final int changed1;
    public final int defaults;
    /**
     * Colors are held as long values and forwarded as they are, together with scrimColor and
     * sheetBorderColor.
     */
    public final long contentColor;
    public final long scrimColor;
    public final long sheetBorderColor;
    public final s0_2 sheetState;

    /**
     * The parameter order differs from the field declaration order. invoke follows the parameter
     * order. A new argument must go into the constructor and the forwarding call at the same
     * position, or values shift into the wrong slots.
     */
    public ModalBottomSheetLayoutLambda(BottomSheetNavigator bottomSheetNavigator, s_2 sheetShape, s_2 scrimShape, float sheetElevation, V_2 sheetColor, long contentColor, long scrimColor, float sheetBorderWidth, long sheetBorderColor, Function2 sheetContent, s0_2 sheetState, Function2 body, int changed, int changed1, int defaults) {
        this.navigator = bottomSheetNavigator;
        this.sheetShape = sheetShape;
        this.scrimShape = scrimShape;
        this.sheetElevation = sheetElevation;
        this.sheetColor = sheetColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.sheetBorderWidth = sheetBorderWidth;
        this.sheetBorderColor = sheetBorderColor;
        this.sheetContent = sheetContent;
        this.sheetState = sheetState;
        this.body = body;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        // The second argument is unboxed from Integer, so null throws NullPointerException and a
        // non-Integer throws ClassCastException. The first argument is cast to m_2.
        return ModalBottomSheetLayoutKt.restartModalBottomSheetLayout(this.navigator, this.sheetShape, this.scrimShape, this.sheetElevation, this.sheetColor, this.contentColor, this.scrimColor, this.sheetBorderWidth, this.sheetBorderColor, this.sheetContent, this.sheetState, this.body, this.changed, this.changed1, this.defaults, (m_2) composer, ((Integer) obj2).intValue());
    }
}
