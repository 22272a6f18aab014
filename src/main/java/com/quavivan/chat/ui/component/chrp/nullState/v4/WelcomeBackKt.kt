/*
 * Shows one greeting heading for a user in a full-width row, padded horizontally by the shared
 * dimension and centred vertically. GreetingFormatter.build produces the string from the user,
 * which may be null, and the dateAndTime flag.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import auth.User
import colors.primaryTextColor
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.GreetingFormatter
import dimens.Dimens

/**
 * Welcome back greeting for the given user.
 */
@Composable
fun WelcomeBack(user: User?, dateAndTime: Boolean) {
    // Only recomputed when the user changes
    val greeting = remember(user) {
        GreetingFormatter.build(user, dateAndTime)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val headingMedium = theme.type.headingMedium
        // A specified colour passed here takes precedence over any colour set in the headingMedium
        // style.
        Text(
            text = greeting,
            color = primaryTextColor(),
            style = headingMedium,
        )
    }
}
