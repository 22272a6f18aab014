/*
 * Binds the chat view model to one of three picker launchers so it can serve as a no-argument
 * click handler. Kind 0 opens the file picker, kind 1 the photo picker, and every other value
 * takes a photo. This numbering is the reverse of CHRPFooterActionFactory, where kind 0 takes a
 * photo.
 */
package com.quavivan.chat.ui.component.feedback;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import kotlin.jvm.functions.Function0;

public final class CHRPPickerAction implements Function0 {

    public final int kind;

    public final CHRPViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CHRPFooterKt$CHRPFooter$openFilePicker$1.invokeOpenFilePicker(this.viewModel);
            case 1:
                return CHRPFooterKt$CHRPFooter$openPhotoPicker$1.invokeOpenPhotoPicker(this.viewModel);
            default:
                return CHRPFooterKt$CHRPFooter$takePhoto$1.invokeTakePhoto(this.viewModel);
        }
    }

    public CHRPPickerAction(CHRPViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

}
