/*
 * Shows a settings row that reuses the widget install switch layout. Here the switch mirrors the
 * current youChatWidget setting, which is read again on every bind.
 */
package com.quavivan.browser.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.quavivan.browser.R
import org.mozilla.fenix.ext.settings

class WidgetModePreference(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {

    init {
        widgetLayoutResource = R.layout.preference_widget_install
    }

    var switchView: SwitchMaterial? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        switchView = holder.findViewById(R.id.install_home_widget_switch) as SwitchMaterial
        val widgetMode = context.settings().youChatWidget.current
        // The switch state is only set here. This class writes nothing back to settings when the
        // switch changes.
        switchView?.isChecked = widgetMode
    }

}
