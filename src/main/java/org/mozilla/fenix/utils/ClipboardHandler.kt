package org.mozilla.fenix.utils

import android.content.ClipboardManager
import android.content.Context
import mozilla.components.support.ktx.kotlin.isUrl

/**
 * Reads and writes plain text on the system clipboard.
 */
class ClipboardHandler(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * The clipboard's first text item, or null when it holds no text.
     */
    val text: String?
        get() = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()

    fun containsURL(): Boolean = text?.trim()?.isUrl() == true
}
