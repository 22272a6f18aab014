/*
 * Renders a LaTeX string with an Android MTMathView hosted in Compose. The view is built once by
 * the factory, and the update callback then re-applies the text, font size, color and alignment.
 * Both callbacks parse the text, read the parser's last error and store the result in a remembered
 * isValidLatex state. On failure they also report the text to the current ChatSession. When that
 * state turns false, the composable recomposes into a localized error message styled by the
 * LocalSelvaRia math block in place of the view.
 */
package com.quavivan.chat.ui.component.latex

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatSession
import com.agog.mathdisplay.MTMathView
import com.agog.mathdisplay.parse.IxleTiaErrors
import com.quavivan.chat.ui.theme.getTheme
import di.DiHolder
import markdownlocals.LocalSelvaRia
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.latex_error

@Composable
fun LatexView(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 12.sp,
    color: Color = Color.Black,
    alignment: TextAlign = TextAlign.Left
) {
    // Passing the State rather than its value lets the view callbacks read whichever session is
    // current when they run.
    val chatScreenLifecycle = remember {
        DiHolder.diDirect.instance<AgentSelectionViewModel>()
    }.sharedAgent.collectAsState()

    // The state is keyed on text, so new text starts out valid again and gets another render
    // attempt. Text that has already failed stays on the error branch.
    val isValidLatex = remember(text) {
        mutableStateOf(true)
    }

    val localDensity = LocalDensity.current
    if (isValidLatex.value) {
        // The padding is 3dp at the start and end and 4dp on top, with none at the bottom.
        val latexViewModifier = modifier.padding(start = 3.dp, top = 4.dp, end = 3.dp)

        // AndroidView calls the factory only when it creates the view. Later input changes reach
        // the view through the update lambda.
        val latexViewFactory: (Context) -> MTMathView =
            remember(text, localDensity, fontSize, alignment, color, isValidLatex, chatScreenLifecycle) {
                { context: Context ->
                    createLatexView(text, localDensity, color, alignment, fontSize, isValidLatex, chatScreenLifecycle, context)
                }
            }

        // Update runs after creation and again on recomposition, so every input change re-parses
        // the text and re-applies the styling.
        val latexViewUpdate: (MTMathView) -> Unit =
            remember(text, localDensity, fontSize, alignment, color, isValidLatex, chatScreenLifecycle) {
                { view: MTMathView ->
                    updateLatexView(text, localDensity, color, alignment, isValidLatex, chatScreenLifecycle, fontSize, view)
                }
            }

        AndroidView(
            factory = latexViewFactory, modifier = latexViewModifier, update = latexViewUpdate
        )
    } else {
        // This branch is reached only after a parse has set isValidLatex to false.
        val selvaRia = LocalSelvaRia.current.mathBlock
        // Show error message, somthing went wrong while rendering Latex
        Text(stringResource(Res.string.latex_error),
            modifier = Modifier.background(selvaRia.backgroundColor)
                .padding(vertical = selvaRia.padding),
            style = selvaRia.textStyle.copy(color = getTheme().oldColors.destructive)
        )
    }
}

private fun createLatexView(
    text: String,
    localDensity: Density,
    color: Color,
    alignment: TextAlign,
    fontSize: TextUnit,
    isValidLatex: MutableState<Boolean>,
    chatScreenLifecycle: State<ChatSession>,
    context: Context,
): MTMathView {
    val latexView = MTMathView(context).apply {
        // The view does not draw parse errors itself. Failures show up only through getLastError
        // and the composable's error text.
        setDisplayErrorInline(false)
        setLatex(text)
        // The font size is converted to pixels with the current density; for example, 12.sp at
        // density 2 and fontScale 1 gives 24 px.
        setFontSize(with(localDensity) {
            fontSize.toPx()
        })

        setTextColor(color.toArgb())

        // Center maps to center, and End and Right both map to right. Everything else, including
        // Start and Justify, falls back to left, and layout direction is not considered.
        setTextAlignment(
            when {
                alignment == TextAlign.Center -> MTMathView.MTTextAlignment.KMTTextAlignmentCenter
                alignment == TextAlign.End || alignment == TextAlign.Right -> MTMathView.MTTextAlignment.KMTTextAlignmentRight

                else -> MTMathView.MTTextAlignment.KMTTextAlignmentLeft
            }
        )

        // The text must be set before this check so that the error belongs to this text. Writing
        // this state triggers the recomposition into the error branch.
        isValidLatex.value = getLastError().errorcode == IxleTiaErrors.ErrorNone
        if (!isValidLatex.value) {
            // Latex could not be parsed, report it
            chatScreenLifecycle.value.reportInvalidLatex(text)
        }
    }
    return latexView
}

/**
 * Does the same work as the factory on an existing view. It leaves the inline-error setting as the
 * factory set it.
 */
private fun updateLatexView(
    text: String,
    localDensity: Density,
    color: Color,
    alignment: TextAlign,
    isValidLatex: MutableState<Boolean>,
    chatScreenLifecycle: State<ChatSession>,
    fontSize: TextUnit,
    view: MTMathView
) {
    view.setLatex(text)
    // This check reads the error from the setLatex call just above.
    isValidLatex.value = view.getLastError().errorcode == IxleTiaErrors.ErrorNone
    if (!isValidLatex.value) {
        // Latex could not be parsed, report it
        chatScreenLifecycle.value.reportInvalidLatex(text)
    }
    // Size, color and alignment are applied even after a failed parse.
    view.setFontSize(with(localDensity) { fontSize.toPx() })
    view.setTextColor(color.toArgb())

    view.setTextAlignment(
        when {
            alignment == TextAlign.Center -> MTMathView.MTTextAlignment.KMTTextAlignmentCenter
            alignment == TextAlign.End || alignment == TextAlign.Right -> MTMathView.MTTextAlignment.KMTTextAlignmentRight
            else -> MTMathView.MTTextAlignment.KMTTextAlignmentLeft
        }
    )
}
