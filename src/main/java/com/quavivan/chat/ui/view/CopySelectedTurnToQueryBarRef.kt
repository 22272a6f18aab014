package com.quavivan.chat.ui.view

import com.quavivan.chat.data.model.chat.ChatTurn
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

/**
 * Callable wrapper around copySelectedTurnToQueryBar, bound to one view model instance.
 */
internal class CopySelectedTurnToQueryBarRef(
    private val viewModel: CHRPViewModel,
) : Function1<ChatTurn.Question, Unit> {
    override fun invoke(p0: ChatTurn.Question) {
        viewModel.copySelectedTurnToQueryBar(p0)
    }
}
