package com.quavivan.browser.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import com.quavivan.browser.R

/**
 * A settings row: a title and a description beside a switch. Tapping the row or the switch
 * toggles it.
 */
class YouSettingsSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title: AppCompatTextView
    private val description: AppCompatTextView
    private val toggleSwitch: SwitchCompat

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.you_settings_switch, this, true)
        title = ViewCompat.requireViewById(this, R.id.title)
        description = ViewCompat.requireViewById(this, R.id.description)
        toggleSwitch = ViewCompat.requireViewById(this, R.id.toggleSwitch)
        setOnClickListener { toggleSwitch.toggle() }
    }

    /**
     * Shows [titleRes] and [descriptionRes], sets the switch to [checked] and calls [onChange]
     * with every new value.
     */
    fun initialize(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        checked: Boolean,
        onChange: (Boolean) -> Unit,
    ) {
        title.setText(titleRes)
        description.setText(descriptionRes)
        toggleSwitch.setOnCheckedChangeListener(null)
        toggleSwitch.isChecked = checked
        toggleSwitch.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
    }
}
