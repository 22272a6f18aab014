/*
 * Provides two header composables under one name, told apart only by their parameters. The
 * overload taking onRefresh draws a row with the localized header label at the start and a refresh
 * button at the end. The parameterless overload draws only a small sparkles icon with a localized
 * accessibility label, tinted with the theme's foreground2 color.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.IconButton
import colors.textColor
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.headerMessage
import com.quavivan.chat.ui.theme.theme
import resources.shop_ask_agents_header_a11y
import resources.sparkles
import org.jetbrains.compose.resources.painterResource

@Composable
fun AskOurAgentsHeader(onRefresh: () -> Unit) {
  // SpaceBetween pushes the label to the start edge and the button to the end edge, leaving any
  // spare width between them.
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      stringResource(
        Res.string.headerMessage,
      ),
      style = getTheme().type.labelSmall,
      color = textColor(),
    )

    // size(20.dp) fixes the button's bounds at 20 by 20 dp, and a tap calls onRefresh directly
    // with nothing else done.
    IconButton(onClick = onRefresh, modifier = Modifier.size(20.dp)) {
      Icon(Icons.Default.Refresh, contentDescription = null)
    }
  }
}

@Composable
fun AskOurAgentsHeader() {
    // Only this icon is drawn, so unlike the other overload there is nothing to tap here.
    Icon(
        painterResource(Res.drawable.sparkles),
        modifier = Modifier.size(15.dp),
        contentDescription = stringResource(Res.string.shop_ask_agents_header_a11y),
        tint = theme.colors.foreground2
    )
}
