package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.preferences.FeatureOption
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.getTheme
import app.chat.tasks.Failure
import app.chat.tasks.Success
import app.resources.Dimens
import dimens.Radii

/**
 * Debug text-entry content for freeform feature-flag overrides with submit feedback.
 *
 * @property control Freeform feature-flag control being edited.
 */
internal class FreeformFeatureFlagContent(
    private val control: FeatureFlagControl.Freeform,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Renders the override hint, the submit and reformat buttons and the input field.
     *
     * @param scope Receiver scope of the feature-flag control.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The formatter is re-read from the flag only when it changes; otherwise the remembered
        // instance is reused.
        val formatter = remember(control.flag.prettyPrintSerialize) { control.flag.prettyPrintSerialize as (Any?) -> String }
        // The input is seeded only once, from the flag's current value run through the flag
        // formatter. Later changes to the flag value do not overwrite text already in the field.
        val input = remember { mutableStateOf(formatter(control.flag.preference.value)) }
        // The error accent starts off and only submit changes it.
        val showError = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Enter override below and submit with arrow. Red text field accents indicate submission failure.",
                    modifier = Modifier.weight(1f),
                    color = AgentsComposeUtils.foregroundColor(),
                    style = getTheme().type.bodyXSmall,
                )
                Column(modifier = Modifier.width(48.dp), verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
                    Button(
                        onClick = { submit(control, input, showError) },
                        modifier = Modifier.fillMaxWidth().height(32.dp),
                        shape = RoundedCornerShape(Radii.control),
                        colors = ButtonDefaults.buttonColors(backgroundColor = getTheme().colors.brand),
                        contentPadding = PaddingValues(0.dp),
                    ) { Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Submit") }
                    Button(
                        onClick = { reformat(control, input) },
                        modifier = Modifier.fillMaxWidth().height(32.dp),
                        shape = RoundedCornerShape(Radii.control),
                        colors = ButtonDefaults.buttonColors(backgroundColor = getTheme().colors.brand),
                        contentPadding = PaddingValues(0.dp),
                    ) { Icon(Icons.Filled.Refresh, contentDescription = "Reformat") }
                }
            }
            // Typing stores the raw text unchanged; formatting happens only through the reformat
            // button.
            TextField(
                value = input.value,
                onValueChange = { newInput -> input.value = newInput },
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(Radii.control)),
                textStyle = getTheme().type.bodyXSmall,
                isError = showError.value,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AgentsComposeUtils.foregroundColor(),
                    backgroundColor = getTheme().colors.background2,
                    cursorColor = getTheme().colors.brand,
                    errorCursorColor = getTheme().colors.foregroundError,
                    focusedIndicatorColor = getTheme().colors.brand,
                    unfocusedIndicatorColor = getTheme().colors.brandSubtle,
                    errorIndicatorColor = getTheme().colors.foregroundError,
                ),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private companion object {
        /**
         * Replaces the current input with its formatted form: the flag's formatter over the value
         * the text parses to. Text that does not parse stays as it is.
         */
        fun reformat(control: FeatureFlagControl.Freeform, input: MutableState<String>) {
            val flag = control.flag as FeatureOption<Any?>
            input.value = try {
                flag.prettyPrintSerialize(flag.deserialize(input.value))
            } catch (ex: Exception) {
                input.value
            }
        }

        /**
         * Parses the input, stores it as the override (switched on) on success and flags the field
         * on failure.
         */
        fun submit(control: FeatureFlagControl.Freeform, input: MutableState<String>, showError: MutableState<Boolean>) {
            val flag = control.flag as FeatureOption<Any?>
            val currentInput = input.value
            // The text is parsed as it stands and is not reformatted first.
            val parsed = try {
                Success(flag.deserialize(currentInput))
            } catch (ex: Exception) {
                Failure(ex)
            }
            val outcome: Any = when (parsed) {
                is Success<*> -> {
                    flag.preference.overridePreference.value = parsed.result
                    flag.preference.overrideEnable.value = true
                    Success(Unit)
                }
                is Failure -> Failure(parsed.ex)
                else -> throw NoWhenBranchMatchedException()
            }
            // The flag is cleared on success, so one good submit removes red accents left by an
            // earlier failure.
            showError.value = outcome is Failure
        }
    }
}
