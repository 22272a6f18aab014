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
import H9.n_2
import K6.O_2
import L5.P_2
import N0.w_2
import U9.u_2
import b0.b_2
import y.l_2
import colors.textColor
import com.quavivan.chat.ui.component.user.ProfilePicture
import com.quavivan.chat.ui.theme.theme

/**
 * Shows the avatar beside a name column. Under the name goes either the pro pill or a plain label,
 * and only the pill receives isProActive.
 */
@Composable
fun ChatHistoryUserProfile(modifier: Modifier = Modifier, name : String, profilePictureUrl: String?, showPro: Boolean, isProActive: Boolean, user: P_2? = null) {
    val primaryLabel = n_2.W(u_2.L2.value)
    val secondaryLabel = n_2.W(u_2.v2.value)

    // Both labels are resolved on every composition, whichever branch is shown below.
    val modeText = if(showPro) primaryLabel else secondaryLabel

    Row(modifier = modifier, horizontalArrangement = l_2.g(O_2.g), verticalAlignment = b_2.j) {
        ProfilePicture(Modifier.size(K6.n_2.i).clip(CircleShape), profilePictureUrl, "ChatHistoryUserProfile", user)

        Column(verticalArrangement = l_2.g, horizontalAlignment = b_2.m) {
            Text(text = name, fontFamily = theme.inter, fontSize = 16.sp, fontWeight = w_2.c, color = textColor(), lineHeight = 22.sp, overflow = TextOverflow.Ellipsis)

            if(showPro) {
                // Padding an empty Spacer by 2dp on each side gives a 4dp gap between the name and
                // the pill.
                Spacer(modifier = Modifier.padding(2.dp))
                ChatHistoryProPill(isProActive)
            }
            else {
                Text(text = modeText, fontFamily = theme.inter, fontSize = 14.sp, fontWeight = w_2.b, color = theme.oldColors.uiSecondary, lineHeight = 26.sp)
            }
        }
    }
}
