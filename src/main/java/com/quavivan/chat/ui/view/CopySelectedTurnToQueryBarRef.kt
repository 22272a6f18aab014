/*
 * Callable wrapper that forwards a Question to CHRPViewModel.copySelectedTurnToQueryBar wherever a
 * one-argument callback is expected.
 */
package com.quavivan.chat.ui.view

import app.chat.model.Question
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

internal class CopySelectedTurnToQueryBarRef(
    private val viewModel: CHRPViewModel,
) : Function1<Question, Unit> {
    override fun invoke(p0: Question) {
        viewModel.copySelectedTurnToQueryBar(p0)
    }
}
