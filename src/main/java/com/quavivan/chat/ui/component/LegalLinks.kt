/*
 * Shows the legal notice string centered, with the terms link on the text before the '·' separator
 * and the privacy link on the text after it. Tapping the text reports the chosen string through
 * onOpen, while a row of two invisible boxes above the text opens it through
 * ChatRepository.openCustomTab instead. After every text layout the two boxes are resized so that
 * the boundary between them sits right above the separator.
 */
package com.quavivan.chat.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleClickable
import di.diDirect
import app.resources.CardDimens

import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import repository.ChatRepository
import resources.Res
import resources.privacy
import resources.privacy_content
import resources.tos
import kotlin.math.min

/**
 * Character in privacy_content that divides the terms half from the privacy half; both the tap
 * split and the box widths are measured from it.
 */
private const val LEGAL_LINK_SEPARATOR = '·'

@Composable
fun LegalLinks(
    modifier: Modifier = Modifier,
    onOpen: (String) -> Unit,
) {
    val chatRepository = remember { diDirect.instance<ChatRepository>() }
    val privacyContent = stringResource(Res.string.privacy_content)
    val annotatedText = remember(privacyContent) { AnnotatedString(privacyContent) }
    // Offset of the separator, or 0 when the string has none; in that case every tap on the text
    // counts as privacy, since character offsets are never below 0.
    val privacyIndex = remember(privacyContent) {
        privacyContent.indexOf(LEGAL_LINK_SEPARATOR).takeIf { it != -1 } ?: 0
    }
    val tos = stringResource(Res.string.tos)
    val privacy = stringResource(Res.string.privacy)
    val density = LocalDensity.current
    // Placeholder widths used until the first onTextLayout measures the real split.
    var w1 by remember { mutableStateOf(25.dp) }
    var w2 by remember { mutableStateOf(25.dp) }
    // The top padding is reduced by linkHeight, so the text still starts topSpacing below the top
    // edge and the link row fills that band.
    Column(
        modifier = modifier.padding(top = CardDimens.topSpacing - CardDimens.linkHeight),
    ) {
        // Invisible click areas split at the separator of the text below
        Row(
            modifier = Modifier.height(CardDimens.linkHeight)
        ) {
            Box(
                modifier = Modifier.fillMaxHeight().width(w1).noRippleClickable { chatRepository.openCustomTab(tos) }
            )
            Box(
                modifier = Modifier.fillMaxHeight().width(w2).noRippleClickable { chatRepository.openCustomTab(privacy) }
            )
        }

        ClickableText(
            text = annotatedText,
            style = TextStyle(
                color = theme.oldColors.uiTertiary,
                fontSize = CardDimens.fontSize,
                fontWeight = CardDimens.fontWeight,
                fontFamily = theme.inter,
                textAlign = TextAlign.Center,
                lineHeight = CardDimens.lineHeight,
            ),
            onTextLayout = {
                val currIndex = min(privacyIndex+1, privacyContent.length)
                val width = with(density) {
                    it.size.width.toDp()
                }
                val separatorX = with(density) {
                    // Horizontal center of the separator glyph, taken from the one-character range
                    // starting at privacyIndex with its end clamped to the text length. For
                    // example, a 300dp wide layout with the separator centered at 180dp gives w1 =
                    // 180dp and w2 = 120dp.
                    it.getPathForRange(privacyIndex, currIndex).getBounds().center.x.toDp()
                }
                w1 = separatorX
                w2 = width - separatorX
            },
            onClick = { onOpen.invoke(if (it >= privacyIndex) privacy else tos) }
        )
    }
}
