package com.quavivan.chat.ui.component.chrp

import P.J_2
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

class CHRPFooterViewModelDisposable(
    private val viewModelManager: ViewModelManager
) : J_2 {
    /**
     * On dispose, reports CHRPViewModel as disposed to the shared ViewModelManager.
     */
    override fun dispose() {
        viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
    }
}
