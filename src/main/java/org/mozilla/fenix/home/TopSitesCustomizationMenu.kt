/*
 * Shows a right-aligned text button that, when tapped, navigates from the home destination to the
 * widget editor through the hosting view's NavController.
 */
package org.mozilla.fenix.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import org.mozilla.fenix.ext.navigateSafe

/**
 * Below the favorites: a "Customize home" button that opens the home editor, where the top sites
 * and the other home sections are switched on or off.
 */
@Composable
fun TopSitesCustomizationMenu() {
    // The hosting Android view is read during composition so the click lambda can look up the
    // NavController from it later, when it is tapped.
    val view = LocalView.current
    // Arrangement.End pushes the single button to the right edge of the full-width row.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The click passes R.id.homeFragment and the global action to the widget editor together
        // to navigateSafe.
        TextButton(
            onClick = {
                view.findNavController().navigateSafe(
                    R.id.homeFragment,
                    ActionOnlyNavDirections(R.id.action_global_widgetEditorFragment),
                )
            },
        ) {
            // The label takes its string and tertiary UI color from resources and uses the Inter
            // font.
            Text(
                text = stringResource(R.string.browser_menu_customize_home_1),
                color = colorResource(R.color.you_3_ui_tertiary),
                fontFamily = interFont,
            )
        }
    }
}
