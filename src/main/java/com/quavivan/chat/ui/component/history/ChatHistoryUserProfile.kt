/*
 * Shows the user's avatar beside their name and a plan line, all in one row centred vertically.
 * When showPro is true, the plan line is a ChatHistoryProPill that gets isProActive. When showPro
 * is false, it is a text label from the plan string resources. Both labels are resolved on every
 * composition, whichever branch is shown.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.AvatarSize
import dimens.Spacing
import auth.User
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.plan_free
import resources.plan_pro
import colors.textColor
import com.quavivan.chat.ui.component.user.ProfilePicture
import com.quavivan.chat.ui.theme.theme

@Composable
fun ChatHistoryUserProfile(modifier: Modifier = Modifier, name : String, profilePictureUrl: String?, showPro: Boolean, isProActive: Boolean, user: User? = null) {
    val primaryLabel = stringResource(Res.string.plan_pro)
    val secondaryLabel = stringResource(Res.string.plan_free)

    val modeText = if(showPro) primaryLabel else secondaryLabel

    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Spacing.gap), verticalAlignment = Alignment.CenterVertically) {
        // Clips the avatar to a circle at the header size and passes the tag string and the
        // optional user straight to ProfilePicture.
        ProfilePicture(Modifier.size(AvatarSize.header).clip(CircleShape), profilePictureUrl, "ChatHistoryUserProfile", user)

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Cuts text that overflows with an ellipsis rather than clipping it.
            Text(text = name, fontFamily = theme.inter, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = textColor(), lineHeight = 22.sp, overflow = TextOverflow.Ellipsis)

            if(showPro) {
                // Padding of 2.dp on an empty Spacer gives 2 on each side, so the name and pill
                // are 4.dp apart.
                Spacer(modifier = Modifier.padding(2.dp))
                ChatHistoryProPill(isProActive)
            }
            else {
                // Only this branch shows modeText, and here showPro is false, so the text comes
                // from plan_free.
                Text(text = modeText, fontFamily = theme.inter, fontSize = 14.sp, fontWeight = FontWeight.Normal, color = theme.oldColors.uiSecondary, lineHeight = 26.sp)
            }
        }
    }
}
