/*
 * Shows a settings row whose trailing switch reports whether any home screen widget from the
 * search or chat widget providers is currently placed. Each bind looks up the switch in the widget
 * layout set at construction and refreshes it. updateSwitch can be called again later to re-sync
 * the state, but it only has an effect once a bind has stored switchView.
 */
package com.quavivan.browser.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.quavivan.browser.R
import com.quavivan.browser.widget.ChatWidgetProvider
import org.mozilla.fenix.ext.settings
import org.mozilla.gecko.search.SearchWidgetProvider

class WidgetInstallPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Preference(context, attrs) {

    var switchView: SwitchMaterial? = null

    init {
        widgetLayoutResource = R.layout.preference_widget_install
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The id comes from the layout assigned in init, so the lookup depends on that layout
        // containing this switch.
        switchView = holder.findViewById(R.id.install_home_widget_switch) as SwitchMaterial
        updateSwitch()
    }

    // Checked when at least one search or chat home screen widget is installed.
    fun updateSwitch() {
        // Widget ids are queried with the application context taken from settings rather than the
        // preference's own context.
        val context = context.settings().appContext
        val manager = AppWidgetManager.getInstance(context)
        // The two counts are added before the comparison because + binds tighter than >. For
        // example, 0 search widgets and 2 chat widgets give 2 > 0, so the switch is checked; 0 and
        // 0 leave it unchecked.
        val label = manager.getAppWidgetIds(
            ComponentName(
                context,
                SearchWidgetProvider::class.java,
            ),
        ).size + manager.getAppWidgetIds(
            ComponentName(
                context,
                ChatWidgetProvider::class.java,
            ),
        ).size > 0
        // The safe call skips the update when no bind has happened yet and switchView is still
        // null.
        switchView?.setChecked(label)
    }

}
