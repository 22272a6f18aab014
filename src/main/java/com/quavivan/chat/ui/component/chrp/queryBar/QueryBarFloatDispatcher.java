/*
 * Carries a stroke width, a corner radius and a color, and on invoke passes them with the received
 * scope to one of two QueryBarV2Kt drawing routines chosen by kind.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import K6.V_2;

import k8.Function1;

public final class QueryBarFloatDispatcher implements Function1 {
    public final int kind;
    public final float strokeWidth;
    public final float cornerRadius;
    public final long color;

    public QueryBarFloatDispatcher(float strokeWidth, float cornerRadius, int kind, long color) {
        this.kind = kind;
        // Both branches store the same three values, so kind changes only which routine invoke
        // calls later, not what is kept.
        switch (kind) {
            case 1:
                this.strokeWidth = strokeWidth;
                this.cornerRadius = cornerRadius;
                this.color = color;
                return;
            default:
                float ignored = V_2.a;
                this.strokeWidth = strokeWidth;
                this.cornerRadius = cornerRadius;
                this.color = color;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a k0.f_2 and calls drawBorder; every other kind, including 1, expects a
        // k0.d_2 and calls drawOutline, and a scope of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                k0.f_2 drawScope = (k0.f_2) obj;
                float ignored = V_2.a;
                return QueryBarV2Kt.drawBorder(this.strokeWidth, this.cornerRadius, this.color, drawScope);
            default:
                return QueryBarV2Kt.drawOutline(this.strokeWidth, this.cornerRadius, this.color, (k0.d_2) obj);
        }
    }
}
