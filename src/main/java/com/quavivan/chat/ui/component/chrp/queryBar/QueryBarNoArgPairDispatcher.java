/*
 * Binds a Function0 action and a g0_2 state, and on invoke hands both to the picker's dismiss
 * routine (kind 0) or to one of the camera button's three actions: take photo (1), choose photo
 * (2) or, for any other kind, choose file.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import P.g0_2;

import k8.Function0;

public final class QueryBarNoArgPairDispatcher implements Function0 {
    public final int kind;
    public final Function0 action;
    public final g0_2 state;

    public QueryBarNoArgPairDispatcher(Function0 action, g0_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt$QueryBarV2AgentPickerButton$4.dismissPicker(this.action, this.state);
            case 1:
                return QueryBarV2Kt$QueryBarV2CameraButton$2$3.takePhoto(this.action, this.state);
            case 2:
                return QueryBarV2Kt$QueryBarV2CameraButton$2$3.choosePhoto(this.action, this.state);
            default:
                return QueryBarV2Kt$QueryBarV2CameraButton$2$3.chooseFile(this.action, this.state);
        }
    }
}
