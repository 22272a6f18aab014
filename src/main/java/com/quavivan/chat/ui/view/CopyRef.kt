/*
 * Callable wrapper that forwards a string to the view model's copy method.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class CopyRef(
    private val viewModel: CHRPViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        viewModel.copy(p0)
    }
}
