/*
 * Shows a back-arrow icon as a lazy-list item that asks the given navigator to go back when
 * tapped.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.navigation.YouNavigator
import icons.BackIcons
import org.jetbrains.compose.resources.stringResource
import strings.AppStrings
import app.resources.Dimens

@Composable
internal fun LazyItemScope.BackButtonItem(navigator: YouNavigator) {
    Icon(
        BackIcons.arrowBackIcon,
        contentDescription = stringResource(AppStrings.backButtonDescription()),
        modifier =
            Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .clickable { navigator.navigate(Navigation.Back) },
        tint = AgentsComposeUtils.foregroundColor(),
    )
}
