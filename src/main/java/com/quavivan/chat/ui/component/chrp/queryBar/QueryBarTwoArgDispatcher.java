/*
 * Lets five query bar buttons (camera, file, more, photo and stop generating) share one
 * two-argument function class. The same scope, modifier, click handler and two ints are captured
 * for all five, and kind picks which button routine receives them along with the m_2 and int from
 * invoke.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import P.m_2;

import b0.s_2;

import k8.Function0;
import k8.Function2;

import y.t0_2;

public final class QueryBarTwoArgDispatcher implements Function2 {
    public final int kind;
    public final t0_2 scope;
    public final s_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public QueryBarTwoArgDispatcher(t0_2 scope, s_2 modifier, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an m_2 and the second a non-null Integer; otherwise invoke
        // throws before any button routine runs.
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = this.changed;
        int defaults = this.defaults;
        // Kinds 0 to 3 map to camera, file, more and photo; every other value, not only 4, renders
        // the stop generating button.
        switch (this.kind) {
            case 0:
                return QueryBarCameraButtonKt.invokeCameraButtonLambda(this.scope, this.modifier, this.onClick, changed, defaults, composer, intValue);
            case 1:
                return QueryBarFileButtonKt.invokeFileButtonLambda(this.scope, this.modifier, this.onClick, changed, defaults, composer, intValue);
            case 2:
                return QueryBarMoreButtonKt.invokeQueryBarMoreButton(this.scope, this.modifier, this.onClick, changed, defaults, composer, intValue);
            case 3:
                return QueryBarPhotoButtonKt.invokeQueryBarPhotoButton(this.scope, this.modifier, this.onClick, changed, defaults, composer, intValue);
            default:
                return QueryBarStopGeneratingButtonKt.invokeQueryBarStopGeneratingButton(this.scope, this.modifier, this.onClick, changed, defaults, composer, intValue);
        }
    }
}
