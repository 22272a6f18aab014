/*
 * Binds a scope, an o_2 action and the chat view model into a no-argument function for one of
 * three footer attachment actions. Kind 0 reaches takePhoto, kind 1 openPhotoPicker and every
 * other value openFilePicker, and each receives the same three captured values.
 */
package com.quavivan.chat.ui.component.feedback;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import v8.B_2;

import k8.o_2;

import kotlin.jvm.functions.Function0;

public final class CHRPFooterActionFactory implements Function0 {

    public final int kind;

    public final B_2 scope;

    public final o_2 action;

    public final CHRPViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CHRPFooterKt.takePhoto(this.scope, this.action, this.viewModel);
            case 1:
                return CHRPFooterKt.openPhotoPicker(this.scope, this.action, this.viewModel);
            default:
                return CHRPFooterKt.openFilePicker(this.scope, this.action, this.viewModel);
        }
    }

    /**
     * Kind is the last parameter here, so its position in the argument list must be checked for
     * each of these classes.
     */
    public CHRPFooterActionFactory(B_2 scope, o_2 action, CHRPViewModel viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.action = action;
        this.viewModel = viewModel;
    }

}
