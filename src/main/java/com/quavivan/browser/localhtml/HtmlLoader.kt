/*
 * Reads a raw resource as UTF-8 text line by line and returns it as one string. Every line ends
 * with a newline.
 */
package com.quavivan.browser.localhtml

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object HtmlLoader {
    @JvmStatic
    fun loadResourceFile(context: Context, resource: Int): String {
        return try {
            val inputStream = context.resources.openRawResource(resource)
            val readBuffer = StringBuilder()
            // The use block closes the reader, and with it the resource stream, even if reading
            // throws.
            BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).use { reader ->
                var readLine = reader.readLine()
                while (readLine != null) {
                    // readLine() strips line terminators, so a newline is appended after each line:
                    // "a\nb" becomes "a\nb\n".
                    readBuffer.append(readLine).append('\n')
                    readLine = reader.readLine()
                }
            }
            readBuffer.toString()
        } catch (e: IOException) {
            // An IOException is rethrown unchecked, so callers get an IllegalStateException that
            // keeps the original as its cause.
            throw IllegalStateException("Unable to load html page data", e)
        }
    }
}
