package com.quavivan.chat

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.featureflags.FeatureFlags
import app.featureflags.LaunchDarklyIdentifier
import di.DiHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import resources.Res
import resources.chrp_null_state_text
import resources.null_state_logo_description
import resources.open_drawer

/**
 * Starts the program as a person would: YouApplication, the manifest's startup provider (Robolectric
 * installs none by itself), then the launcher MainActivity, against the stub server on 127.0.0.1:8787
 * (the address in buildkonfig.properties). The README's start command runs this test; it saves a
 * picture of the first screen as target/first-screen.png. The first screen is the chat screen: its
 * header, the null state (logo and its title) and the query bar are laid out on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnTheFirstScreen() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithContentDescription(runBlocking { getString(Res.string.open_drawer) }).assertIsDisplayed()
            compose.onNodeWithContentDescription(runBlocking { getString(Res.string.null_state_logo_description) }).assertIsDisplayed()
            compose.onNodeWithText(runBlocking { getString(Res.string.chrp_null_state_text) }).assertIsDisplayed()
            compose.onNode(hasSetTextAction()).assertIsDisplayed()
            // The first root is the activity's window; tooltips open their own popup windows.
            val image = compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
            File("target/first-screen.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun flagsTakeTheCountryTheServerGives() {
        val server = startProgram()
        val flags = DiHolder.diDirect.instance<FeatureFlags>()
        val ready = CoroutineScope(Dispatchers.IO).async { flags.awaitReady() }
        awaitOnMainLooper { ready.isCompleted }
        assertNotEquals("FR", LaunchDarklyIdentifier.currentContext!!.getValue("country"))
        // The server now places the user elsewhere; the next refresh of the flags' user takes it.
        server.country = "FR"
        try {
            val refreshed = CoroutineScope(Dispatchers.IO).async { flags.reportIfEligible() }
            awaitOnMainLooper { refreshed.isCompleted }
            assertEquals("FR", LaunchDarklyIdentifier.currentContext!!.getValue("country"))
        } finally {
            server.country = null
        }
    }
}
