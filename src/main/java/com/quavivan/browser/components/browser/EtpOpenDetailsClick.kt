package com.quavivan.browser.components.browser

/**
 * onClick for the ETP details shortcut — forwards to onOpenDetails.
 */
class EtpOpenDetailsClick(
    private val onOpenDetails: () -> Unit,
) : () -> Unit {
    /**
     * Forwards each click to onOpenDetails.
     */
    override fun invoke() = onOpenDetails()
}
