/*
 * Builds the feature-flag sheet as a LazyColumn with one item per FeatureFlagControl.
 * FeatureFlagItemContent picks the composable for each control's kind and adds a divider below it.
 * The Toggle and Dropdown wrappers collect override preferences as Compose State and hand them to
 * body classes. FeatureFlag draws each flag as its name above that body.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens

/**
 * Items are looked up by index on every call, so any index passed in must lie within items.
 */
class FeatureFlagItemContent(
    private val items: List<FeatureFlagControl>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val control = items[index]
        when (control) {
            is FeatureFlagControl.Toggle -> ToggleFeatureFlag(
                control = control
            )

            is FeatureFlagControl.Dropdown -> DropdownFeatureFlag(
                control = control
            )

            is FeatureFlagControl.Freeform -> FreeformFeatureFlag(
                control = control
            )
        }
        // Every item, the last one included, ends with a spacer, a divider and a spacer, so the
        // list ends with a divider.
        Spacer(modifier = Modifier.height(Dimens.spacing))
        Divider(modifier = Modifier.fillMaxWidth(), color = getTheme().colors.border2)
        Spacer(modifier = Modifier.height(Dimens.spacing))
    }
}

/** The feature-flag sheet: every flag's control, one list item each. */
@Composable
internal fun FeatureFlagEditor(controls: List<FeatureFlagControl>) {
    // Keyed on controls, so a new list builds a new item-content object, while recompositions with
    // the same list reuse it.
    val itemContent = remember(controls) { FeatureFlagItemContent(controls) }
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding)) {
        // The item count equals controls.size, so each index passed to itemContent is within the
        // list.
        items(controls.size) { itemContent(this, it) }
    }
}

/**
 * The flag's name over its body. The body classes are called from a composable lambda: a class
 * passed as the body itself has no composable invoke to call.
 */
@Composable
private fun FeatureFlag(name: String, body: @Composable ColumnScope.() -> Unit) = Column(modifier = Modifier.fillMaxWidth()) {
    Text(text = name, color = AgentsComposeUtils.foregroundColor(), style = getTheme().type.bodyMedium)
    body()
}

@Composable
internal fun ToggleFeatureFlag(control: FeatureFlagControl.Toggle) {
    // Each flow is collected with the preference's current value as the initial State, so the
    // first frame shows the stored value before the flow emits.
    val overrideEnabled = control.preference.overrideEnable.flow.collectAsState(control.preference.overrideEnable.value)
    val overrideValue = control.preference.overridePreference.flow.collectAsState(control.preference.overridePreference.value)
    FeatureFlag(control.name) { ToggleFeatureFlagContent(control, overrideEnabled, overrideValue)(this) }
}

@Composable
internal fun DropdownFeatureFlag(control: FeatureFlagControl.Dropdown) {
    val overridePreference = control.flag.preference.overridePreference
    // Only the override value is collected; the dropdown body reads it and writes through the
    // flag's preference.
    val overrideValue = overridePreference.flow.collectAsState(overridePreference.value)
    FeatureFlag(control.name) { DropdownFeatureFlagBody(overrideValue, control)(this) }
}

/**
 * Freeform gets no collected State; its content receives only the control.
 */
@Composable
internal fun FreeformFeatureFlag(control: FeatureFlagControl.Freeform) =
    FeatureFlag(control.name) { FreeformFeatureFlagContent(control)(this) }
