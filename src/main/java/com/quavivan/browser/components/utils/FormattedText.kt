package com.quavivan.browser.components.utils

import android.graphics.Paint
import android.text.TextUtils
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.quavivan.browser.R
import com.quavivan.browser.utils.processFitChunk
import com.quavivan.browser.utils.compose.interFont
import java.util.regex.Pattern

/**
 * Attempts to format a piece of text a certain way based on the strategy given.
 *  @param containerWidth Used to calculate the available space for the text, minus padding.
 *  @param text Also used for the actual string value to format.
 *  @param ellipsize If the text is too long.
 *  @param align Don't pass this parameter here, just the container directly.
 *  @param overflowStrategy If the text runs past limit, if you truncate, force closure of sentence, etc.
 */
@Composable
fun FormattedText(
    modifier: Modifier = Modifier,
    text: String,
    containerWidth: Dp,
    fontSize: TextUnit = 12.sp,
    weight: FontWeight = FontWeight.Normal,
    letterSpacing: TextUnit? = null,
    lineHeight: TextUnit? = null,
    color: Color = colorResource(R.color.you_text_primary),
    align: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    overflowStrategy: OverflowStrategy = OverflowStrategy.Clip,
    ellipsize: Boolean = true,
) {
    val localDensity = LocalDensity.current
    // Paint measures in pixels, so the width is converted up front.
    val mWidth = with(localDensity) { containerWidth.toPx() }

    /* Init Paint */
    val mSize = with(localDensity) { fontSize.toPx() }
    // Mirrors the size, weight and spacing given to Text, so measureText widths approximate the
    // rendered ones.
    val paint = Paint().apply {
        textSize = mSize
        typeface = when (weight) {
            FontWeight.Thin -> ResourcesCompat.getFont(LocalContext.current, R.font.inter_thin)
            FontWeight.ExtraLight -> ResourcesCompat.getFont(
                LocalContext.current,
                R.font.inter_extralight
            )
            FontWeight.Light -> ResourcesCompat.getFont(LocalContext.current, R.font.inter_light)
            FontWeight.Medium -> ResourcesCompat.getFont(LocalContext.current, R.font.inter_medium)
            FontWeight.SemiBold -> ResourcesCompat.getFont(
                LocalContext.current,
                R.font.inter_semibold
            )
            FontWeight.Bold -> ResourcesCompat.getFont(LocalContext.current, R.font.inter_bold)
            FontWeight.ExtraBold -> ResourcesCompat.getFont(
                LocalContext.current,
                R.font.inter_semibold
            )
            FontWeight.Black -> ResourcesCompat.getFont(LocalContext.current, R.font.inter_black)
            else -> ResourcesCompat.getFont(LocalContext.current, R.font.inter_regular)
        }
        if (letterSpacing != null) {
            // Paint takes letter spacing in ems. Only the number is used, not the unit.
            this.letterSpacing = (letterSpacing.value)
        }
    }

    /* Text Placement */
    val list = text
            // Split into words
            .split("\\s".toRegex())
            // Trim trailing but not preceding whitespace
            .dropLastWhile { it.isEmpty() }
            .toMutableList()

    // Split up hyphenated alphanumeric words into their own.
    val regex = Pattern.compile("\\S-\\S")
    // Puts back the hyphen removed by the split
    val splitByHyphen = { part: String -> "$part-" }
    // Walk backwards so that lines inserted after the current index never shift words still to be
    // visited. For example, "well-known" becomes ["well-", "known"].
    var i = list.size - 1
    while (i >= 0) {
        val word = list[i]
        i--
        if (regex.matcher(word).find()) {
            // i was already decremented, so i + 1 is the index of the current word.
            val splitUp = list.removeAt(i + 1).split('-')
            val preHyphenated = mutableListOf<String>()
            for (hyphenPart in 0 until splitUp.lastIndex) {
                preHyphenated.add(splitByHyphen(splitUp[hyphenPart]))
            }
            // append final element without hyphen
            preHyphenated.add(splitUp[splitUp.lastIndex])
            list.addAll(i + 1, preHyphenated)
        }
    }

    val lines = mutableListOf<String>()
    val tempBuffer = mutableListOf<String>()
    for (word in list) {
        // If even a single word cannot fit on a line by itself, it must be broken up.
        if (paint.measureText(word) < mWidth) {
            processFitChunk(mWidth, paint, lines, tempBuffer, word)
            continue
        }
        when {
            // Even if an empty String fits in bounds
            TextUtils.isEmpty(word) || paint.measureText(word) <= mWidth -> listOf(word)
            // Brutally chop down the String from the beginning.
            else -> {
                val pieces = mutableListOf<String>()
                var start = 0
                // Grow the substring one character at a time. When it reaches the width, emit the
                // prefix without the last character and restart there. With 10px characters and a
                // 35px width, "abcdefgh" becomes "abc", "def", "gh".
                for (i in 1..word.length) {
                    var split = word.substring(start, i)
                    if (paint.measureText(split) >= mWidth) {
                        split = word.substring(start, i - 1)
                        pieces.add(split)
                        start = i - 1
                    }
                    // Last chunk
                    if (i == word.length) {
                        split = word.substring(start, i)
                        pieces.add(split)
                    }
                }
                pieces
            }
        }.forEach {
            processFitChunk(mWidth, paint, lines, tempBuffer, it)
        }
    }
    // Words still buffered after the loop form the final line.
    if (tempBuffer.isNotEmpty()) {
        lines.add(TextUtils.join(" ", tempBuffer))
    }
    val formattedLines = lines.map {
        // Lines are later joined with spaces, so this rejoins hyphen parts that landed on the same
        // line: "well- known" becomes "well-known".
        it.replace("- ", "-")
    }
    var truncatedLines = formattedLines.take(maxLines).toMutableList()

    /* If not all the lines could fit within the given line limit, perform text formatting */
    if (formattedLines.size > maxLines) {
        when (overflowStrategy) {
            OverflowStrategy.Clip -> {
                // Text will be clipped to the greatest amount possible to fit within even lines
                // Format the last segment if applicable
                if (ellipsize) {
                    // The ellipsis is appended only if the line still fits with it. Otherwise the
                    // line stays as is, and Text's own Ellipsis overflow remains the fallback.
                    val truncated = ellipsizeIfFits(mWidth, paint, truncatedLines.last())
                    if (truncated != null) {
                        truncatedLines[truncatedLines.lastIndex] = truncated
                    }
                }
            }
            OverflowStrategy.ToLastPunctuation -> {
                // Text will include as many sentences as is possible, but will not be clipped
                var shouldEllipsize = true
                // Scan from the last kept line upward and cut after the last . ! or ?, dropping
                // every later line. For example, ["One. Two", "three four"] becomes ["One."].
                for (idx in truncatedLines.lastIndex downTo 0) {
                    val line = truncatedLines[idx]
                    // Find the last piece of punctuation in the String
                    val matches = "[\\.!?]".toRegex().findAll(line).toList()
                    // This line does not include any sentence punctuation
                    if (matches.isEmpty()) {
                        continue
                    }
                    // Else we can cut it off here
                    val last = matches.last().range.last
                    // The range is inclusive, so the punctuation mark is kept.
                    truncatedLines[idx] = line.substring(0..last)
                    // Remove unwanted lines if applicable
                    if (idx != truncatedLines.lastIndex) {
                        truncatedLines = truncatedLines.subList(0, idx + 1)
                    }
                    // Always false, which stops the ellipsis below once a sentence end was found.
                    shouldEllipsize = false and shouldEllipsize
                    break
                }

                // If the String does not even contain a single sentence, ellipsize if set
                if (ellipsize && shouldEllipsize) {
                    val truncated = ellipsizeIfFits(mWidth, paint, truncatedLines.last())
                    if (truncated != null) {
                        truncatedLines[truncatedLines.lastIndex] = truncated
                    }
                }
            }
            // Only the last line is searched, and earlier lines are never trimmed here.
            OverflowStrategy.ToLastPunctuationOnLine -> {
                // Text will complete on the last possible sentence in the last line provided
                val lastLine = truncatedLines.last()
                // Find the last piece of punctuation in the String
                val matches = "[\\.!?]".toRegex().findAll(lastLine).toList()
                if (matches.isNotEmpty()) {
                    val last = matches[matches.lastIndex].range.last
                    truncatedLines[truncatedLines.lastIndex] = lastLine.substring(0..last)
                }
                // If the String does not even contain a single sentence, ellipsize if set
                else if (ellipsize) {
                    val truncated = ellipsizeIfFits(mWidth, paint, lastLine)
                    if (truncated != null) {
                        truncatedLines[truncatedLines.lastIndex] = truncated
                    }
                }
            }
        }
    }

    // The measured lines are joined with spaces and rewrapped by Text itself. The breaks computed
    // above are not enforced; only their content is.
    Text(
        modifier = modifier,
        text = truncatedLines.joinToString(" "),
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = interFont,
        letterSpacing = letterSpacing ?: 0.em,
        textAlign = align,
        lineHeight = lineHeight ?: TextUnit.Unspecified,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/** If the given String gets ellipsized and still fits, return the ellipsized version. */
fun ellipsizeIfFits(mWidth: Float, paint: Paint, text: String): String? {
    val ellipsized = "${text}${0x2026.toChar()}"
    // Strict <, so a result exactly as wide as the container is rejected and null is returned.
    if (paint.measureText(ellipsized) < mWidth) {
        return ellipsized
    }
    return null
}
