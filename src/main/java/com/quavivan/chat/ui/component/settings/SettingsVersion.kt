/*
 * Builds the one-line version label shown centred at the foot of settings. The label is a
 * localized prefix, the version and a build code in parentheses, with the CI build code joined by
 * a hyphen when the remembered platform reports Android. The string is rebuilt only when the
 * version, build code or CI build code changes. It is drawn as small tertiary-coloured text in a
 * full-width centred row.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.theme
import app.chat.tasks.Platform
import app.chat.tasks.AppUtils.setupIosPlatform
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.LocaleState

@Composable
fun SettingsVersion(
    modifier: Modifier = Modifier,
    version: String,
    buildCode: String,
    bitriseBuildCode: String,
) {
    val versionText = stringResource(LocaleState.versionLabel.value)
    // Runs setupIosPlatform only on first composition, then keeps Platform.Android as the value
    // for every later recomposition.
    val platform =
        remember {
            setupIosPlatform()
            Platform.Android
        }
    // With version 1.2, build code 45 and CI build code 678, the text is the label then "1.2
    // (45-678)" on Android, or "1.2 (45)" otherwise.
    val versionString =
        remember(version, buildCode, bitriseBuildCode) {
            buildString {
                append(versionText)
                append(" ")
                append(version)
                append(" (")
                append(buildCode)

                if (platform.isAndroid()) {
                    append("-")
                    append(bitriseBuildCode)
                }
                append(")")
            }
        }
    // fillMaxWidth lets the centred arrangement centre the text across the whole available width
    // rather than within the text's own width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = versionString,
            color = theme.oldColors.uiTertiary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = theme.inter,
            textAlign = TextAlign.Center,
        )
    }
}
