package com.quavivan.browser.utils

import android.graphics.Paint
import android.text.TextUtils

/**
 * Adds [word] to the line being built in [tempBuffer] when the line, joined with spaces, still
 * fits [mWidth] as measured by [paint]; otherwise the buffered words become a finished line in
 * [lines] and [word] starts the next one.
 */
fun processFitChunk(
    mWidth: Float,
    paint: Paint,
    lines: MutableList<String>,
    tempBuffer: MutableList<String>,
    word: String,
) {
    val candidate = TextUtils.join(" ", tempBuffer + word)
    if (tempBuffer.isEmpty() || paint.measureText(candidate) < mWidth) {
        tempBuffer.add(word)
    } else {
        lines.add(TextUtils.join(" ", tempBuffer))
        tempBuffer.clear()
        tempBuffer.add(word)
    }
}
