/*
 * Callable wrapper that forwards a string to the view model's pasteToQueryBar method.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class PasteToQueryBarRef(
    private val viewModel: CHRPViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        viewModel.pasteToQueryBar(p0)
    }
}
