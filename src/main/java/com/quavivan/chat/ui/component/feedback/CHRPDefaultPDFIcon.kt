/*
 * Centers a fixed 75 dp PDF icon, tinted with uiPrimaryColor() and given a localized content
 * description, inside a Box that fills whatever space its parent allows.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.agents.uiPrimaryColor
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.ic_pdf
import resources.pdf_icon

@Composable
fun CHRPDefaultPDFIcon() {
    // No modifier is accepted from the caller, so the placeholder's footprint comes only from the
    // parent's constraints. The icon always stays 75 dp in the middle.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier
                .size(75.dp),
            painter = painterResource(Res.drawable.ic_pdf),
            tint = uiPrimaryColor(),
            contentDescription = stringResource(Res.string.pdf_icon)
        )
    }
}
