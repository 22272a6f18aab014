package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.resources.Dimens
import colors.ThemeColors

/**
 * The subscription sheet: the stored subscription response (rawUserSubscription) as it is, "{\n}"
 * when none is stored, as annotateSubscriptionResponse gives it. It is shown plain: the
 * highlighter's classes need Java 21.
 */
@Composable
internal fun SubscriptionObjectViewer(subscriptionResponseObject: String?) {
    SelectionContainer {
        Text(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
            text = subscriptionResponseObject ?: "{\n}",
            color = ThemeColors.textColor(),
            fontFamily = FontFamily.Monospace,
            fontSize = 10.sp,
        )
    }
}
