/*
 * Builds the permissions panel for a Context. It inflates the layout with no parent, looks up its
 * two required children, and wraps them with the root in a YouQuickSettingsPermissionsBinding. It
 * passes that binding to bindPermissionsView before returning the root.
 */
package com.quavivan.browser.components.browser

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.quavivan.browser.R
import org.mozilla.fenix.databinding.YouQuickSettingsPermissionsBinding

/** Inflates the permissions panel and hands its binding to [bindPermissionsView]. */
class PermissionsViewFactory(private val bindPermissionsView: (YouQuickSettingsPermissionsBinding) -> Unit) :
    (Context) -> ConstraintLayout {
    override fun invoke(context: Context): ConstraintLayout {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.you_quick_settings_permissions, null, false)
        // Tracks the id of the child being looked up, for the error message.
        var missingId = R.id.websitePermissionsGroup
        // Children are checked in order, and missingId names the one that failed: a missing group
        // reports websitePermissionsGroup, and a missing layout reports websitePermissionsLayout.
        val group = ViewBindings.findChildViewById<Group>(view, R.id.websitePermissionsGroup)
        if (group != null) {
            missingId = R.id.websitePermissionsLayout
            val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.websitePermissionsLayout)
            if (layout != null) {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                val root = view as ConstraintLayout
                val binding = YouQuickSettingsPermissionsBinding(root, group, layout)
                bindPermissionsView(binding)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
