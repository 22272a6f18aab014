package com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import resources.Res
import resources.shop_ask_agents_header_a11y
import resources.sparkles
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun AskOurAgentsHeader() {
    // Sparkles icon at 15 dp, tinted foreground2; its description comes from a string resource so
    // screen readers announce it.
    Icon(
        painterResource(Res.drawable.sparkles),
        modifier = Modifier.size(15.dp),
        contentDescription = stringResource(Res.string.shop_ask_agents_header_a11y),
        tint = theme.colors.foreground2
    )
}
