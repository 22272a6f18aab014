/*
 * Semantics block that hands the given Measurer to a node as its design info provider.
 */
package com.quavivan.browser.components.settings

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutDesignInfo(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Assigning the Measurer itself lets tools that read the semantics tree query its layout
        // data.
        receiver.designInfoProvider = measurer
    }
}
