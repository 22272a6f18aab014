/*
 * Builds the drawer footer on the primary background colour. A top row holds either the user's
 * profile, when signed in, or a sign-in button. Either one takes the leftover width, with the
 * options button at the end of the row. Below the row, an upgrade button appears for signed-in
 * users who are not pro. Every tap is passed up through the callbacks, so this composable holds no
 * state of its own.
 */
package com.quavivan.chat.ui.component.history

import app.resources.Dimens
import app.resources.HeaderDimens
import auth.User
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.button.GetYouProButton
import com.quavivan.chat.ui.component.button.SignInButton
import com.quavivan.chat.ui.theme.theme

@Composable
fun ChatHistoryFooter(
    modifier: Modifier = Modifier,
    name: String,
    email: String?,
    isPro: Boolean,
    isTrial: Boolean,
    isSignedIn: Boolean,
    onSignInClicked: () -> Unit,
    onUpgradeClicked: () -> Unit,
    onOptionsClicked: () -> Unit,
    user: User? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(theme.oldColors.backgroundPrimary)
            .padding(Dimens.contentPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSignedIn) { // Display user profile if signed in
                // The pro badge follows isPro. It shows as active only when isTrial is false, so a
                // pro trial user sees the badge in its inactive form.
                ChatHistoryUserProfile(
                    modifier = Modifier.weight(1f),
                    name = name,
                    profilePictureUrl = user?.profilePictureUrl,
                    showPro = isPro,
                    isProActive = !isTrial,
                    user = user
                )
            } else { // Display sign-in button if not signed in
                SignInButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(HeaderDimens.buttonHeight),
                    onSignInClick = onSignInClicked
                )
            }
            // Shown in both signed-in and signed-out states. It follows the weighted item, so it
            // keeps its natural width at the end of the row.
            ChatHistoryOptionsButton(onClick = onOptionsClicked)
        }
        // Signed-out users never see the upgrade button, and neither do pro users, whether on
        // trial or not. For example, isSignedIn true with isPro false shows it, while isSignedIn
        // false with isPro false hides it.
        val shouldShowUpgradeButton = isSignedIn && !isPro
        if (shouldShowUpgradeButton) { // Show upgrade button for signed-in non-pro users
            // The spacer sits inside the branch, so no gap is left when the upgrade button is
            // hidden.
            Spacer(Modifier.height(Dimens.spacing))
            GetYouProButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(HeaderDimens.buttonHeight),
                onGetYouPro = onUpgradeClicked
            )
        }
    }
}
