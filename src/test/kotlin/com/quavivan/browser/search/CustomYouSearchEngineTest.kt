/*
 * Converts a CustomYouSearchEngine holding a 16 by 16 red bitmap, using the application context,
 * and checks what the converted engine carries.
 */
package com.quavivan.browser.search

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's own search engine keeps its icon when it is handed to the browser's search engines. */
@RunWith(RobolectricTestRunner::class)
class CustomYouSearchEngineTest {
    @Test
    fun conversionKeepsTheEnginesOwnIcon() {
        val icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val engine = CustomYouSearchEngine("my-engine", "My engine", "https://search.test/?q={searchTerms}", icon)

        val converted = engine.toMozacSearchEngine(ApplicationProvider.getApplicationContext())

        // assertSame requires the very same Bitmap object, so a copy or any other icon fails.
        assertSame(icon, converted.icon)
        // The template with {searchTerms} must come through unchanged as the only result URL.
        assertEquals(listOf("https://search.test/?q={searchTerms}"), converted.resultUrls)
    }
}
