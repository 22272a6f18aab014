/*
 * Routes one single-argument callback to eight updates of a shared g0_2 state; kind picks the
 * target routine, and the incoming argument is either unboxed to a boolean or cast to J_2 before
 * it is passed with the state.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import I0.J_2;

import P.g0_2;

import k8.Function1;

public final class QueryBarBooleanDispatcher implements Function1 {
    public final int kind;
    public final g0_2 state;

    public QueryBarBooleanDispatcher(g0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 2 and 5 expect a J_2 argument and every other kind a non-null Boolean; a null
        // Boolean throws NullPointerException on unboxing, and any kind outside 0 to 6 falls
        // through to updateExpanded.
        switch (this.kind) {
            case 0:
                return QueryBarMicButtonKt$QueryBarMicButton$1$1$1$1.onListeningChanged(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return QueryBarMicButtonKt$QueryBarMicButton$1$1$1$1.onPermissionResult(this.state, ((Boolean) obj).booleanValue());
            case 2:
                return QueryBarV2Kt$QueryBarV2$3.onTextLayout(this.state, (J_2) obj);
            case 3:
                return QueryBarV2Kt$QueryBarV2$3$3$4.onFocusChanged(this.state, ((Boolean) obj).booleanValue());
            case 4:
                return QueryBarV2Kt$QueryBarV2CameraButton$2.onPermissionResult(this.state, ((Boolean) obj).booleanValue());
            case 5:
                return QueryBarKt.onTextLayout(this.state, (J_2) obj);
            case 6:
                return QueryBarKt.onFocusChanged(this.state, ((Boolean) obj).booleanValue());
            default:
                return QueryBarV2Kt.updateExpanded(this.state, ((Boolean) obj).booleanValue());
        }
    }
}
