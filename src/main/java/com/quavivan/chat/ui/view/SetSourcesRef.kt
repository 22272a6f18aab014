/*
 * Callable wrapper that takes a string and a list of search results and passes both unchanged to
 * CHRPViewModel.setSources.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.chat.model.SerpResultData

internal class SetSourcesRef(
    private val viewModel: CHRPViewModel,
) : Function2<String, List<SerpResultData>, Unit> {
    override fun invoke(p0: String, p1: List<SerpResultData>) {
        viewModel.setSources(p0, p1)
    }
}
