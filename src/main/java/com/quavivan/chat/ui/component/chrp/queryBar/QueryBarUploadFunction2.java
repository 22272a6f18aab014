/*
 * Captures all arguments of QueryBarUploadButtonKt.uploadButton except the trailing m_2 and int,
 * and supplies those two from invoke so the button can be rendered later through a two-argument
 * function.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import H9.b_2;
import H9.p_2;

import P.m_2;

import U0.e_2;

import b0.s_2;

import i0.V_2;

import k8.Function0;
import k8.Function2;

import y.t0_2;

public final class QueryBarUploadFunction2 implements Function2 {
    public final t0_2 slotState;
    public final s_2 modifier;
    public final b_2 icon;
    public final p_2 message;
    /**
     * startColor and endColor are both longs, and kind1 and kind2 are both ints, so swapping
     * either pair still compiles; each must stay in uploadButton's parameter order.
     */
    public final long startColor;
    public final long endColor;
    public final float strokeWidth;
    public final e_2 dpValue;
    public final V_2 color;
    public final Function0 onClick;
    public final int kind1;
    public final int kind2;

    public QueryBarUploadFunction2(t0_2 slotState, s_2 modifier, b_2 icon, p_2 message, long startColor, long endColor, float strokeWidth, e_2 dpValue, V_2 color, Function0 onClick, int kind1, int kind2) {
        this.slotState = slotState;
        this.modifier = modifier;
        this.icon = icon;
        this.message = message;
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeWidth = strokeWidth;
        this.dpValue = dpValue;
        this.color = color;
        this.onClick = onClick;
        this.kind1 = kind1;
        this.kind2 = kind2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // A second argument that is not an Integer throws ClassCastException, and a null one
        // throws NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        return QueryBarUploadButtonKt.uploadButton(this.slotState, this.modifier, this.icon, this.message, this.startColor, this.endColor, this.strokeWidth, this.dpValue, this.color, this.onClick, this.kind1, this.kind2, composer, intValue);
    }
}
