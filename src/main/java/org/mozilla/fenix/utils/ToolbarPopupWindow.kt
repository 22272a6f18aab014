/*
 * Shows a small drop-down menu under a toolbar view, offering copy, paste and paste-and-go. show()
 * gets a Context from a weakly held anchor and inflates the popup layout. It sets each button's
 * visibility from copyVisible, the clipboard contents and whether a custom tab id was given. It
 * then wires the click handlers and anchors the popup. Every handler dismisses the popup first,
 * and the two paste actions pass the clipboard text to the supplied callbacks.
 */
package org.mozilla.fenix.utils

import android.content.ClipData
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.viewbinding.ViewBindings

import com.google.android.material.snackbar.Snackbar
import com.quavivan.browser.R

import java.lang.ref.WeakReference

import mozilla.components.browser.state.selector.findCustomTab
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.TabSessionState

import org.mozilla.fenix.components.FenixSnackbar
import org.mozilla.fenix.ext.components

object ToolbarPopupWindow {
    fun show(
        anchor: WeakReference<View?>,
        customTabId: String?,
        handlePasteAndGo: (String) -> Unit,
        handlePaste: (String) -> Unit,
        copyVisible: Boolean
    ) {
        // If the anchor view has already been collected, there is nothing to attach to, so nothing
        // is inflated.
        val context = anchor.get()?.context ?: return
        val clipboard = context.components.clipboardHandler
        // With copy hidden and no URL on the clipboard, every button would be GONE. For example,
        // copyVisible=false with a plain-text clipboard returns here.
        if (!copyVisible && !clipboard.containsURL()) {
            return
        }
        val layout = LayoutInflater.from(context).inflate(
            R.layout.browser_toolbar_popup_window,
            null,
            false
        ) as LinearLayout
        // Each lookup throws at once, naming the resource of the missing button ID.
        val popupCopyButton = ViewBindings.findChildViewById<Button>(layout, R.id.copy)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(R.id.copy)
            )
        val popupPasteButton = ViewBindings.findChildViewById<Button>(layout, R.id.paste)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(R.id.paste)
            )
        val popupPasteAndGoButton = ViewBindings.findChildViewById<Button>(layout, R.id.paste_and_go)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(R.id.paste_and_go)
            )
        // Width wraps the buttons, height is a fixed dimension, and the final true makes the
        // window focusable.
        val popup =
            PopupWindow(
                layout,
                WRAP_CONTENT,
                context.resources.getDimensionPixelSize(R.dimen.context_menu_height),
                true
            )
        popup.elevation =
            context.resources.getDimension(R.dimen.mozac_browser_menu_elevation)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupCopyButton.visibility = if (copyVisible) VISIBLE else GONE
        // Both paste options need a URL on the clipboard and are hidden whenever a custom tab id
        // is passed.
        popupPasteButton.visibility =
            if (clipboard.containsURL() && customTabId == null) VISIBLE else GONE
        popupPasteAndGoButton.visibility =
            if (clipboard.containsURL() && customTabId == null) VISIBLE else GONE
        popupCopyButton.setOnClickListener { v: View ->
            popup.dismiss()
            val store = v.context.components.core.store
            val state = store.state
            val tab: TabSessionState?
            val url: String?
            if (customTabId != null) {
                val couldBeUrl = state.findCustomTab(customTabId)
                url = couldBeUrl?.content?.url
            } else {
                tab = state.selectedTab
                // For the selected tab, the reader view's active URL wins over the page URL. An
                // unknown custom tab id, or no selected tab, leaves url null.
                url = tab?.readerState?.activeUrl ?: tab?.content?.url
            }
            val clipData = ClipData.newPlainText("Text", url)
            clipboard.clipboard.setPrimaryClip(clipData)
            // The anchor is read again at click time, so the confirmation snackbar appears only if
            // the view is still alive.
            val view = anchor.get()
            if (view != null) {
                FenixSnackbar.make(
                    view = view,
                    duration = Snackbar.LENGTH_SHORT,
                    isDisplayedWithBrowserToolbar = true
                ).setText(context.getString(R.string.browser_toolbar_url_copied_to_clipboard_snackbar))
                    .show()
            }
        }
        popupPasteButton.setOnClickListener { view: View? ->
            popup.dismiss()
            // Shown only when containsURL() held at show time; the !! assertion expects the
            // clipboard text to still be present on tap.
            handlePaste(clipboard.text!!)
        }
        popupPasteAndGoButton.setOnClickListener { view: View? ->
            popup.dismiss()
            handlePasteAndGo(clipboard.text!!)
        }
        // Anchors the popup only to a still-live view, offset horizontally by a dimension and
        // aligned to the start edge.
        val view = anchor.get()
        view?.let {
            popup.showAsDropDown(
                it,
                context.resources.getDimensionPixelSize(R.dimen.context_menu_x_offset),
                0,
                Gravity.START
            )
        }
    }
}
