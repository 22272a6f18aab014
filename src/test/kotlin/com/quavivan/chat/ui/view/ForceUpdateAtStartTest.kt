package com.quavivan.chat.ui.view

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.preferences.AppSettings
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * A forced update already on when the app starts (the flag's cached answer) shows the update
 * screen once the navigation host is laid out, instead of navigating before it has its graph.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateAtStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun forcedUpdateAtStartShowsTheUpdateScreen() {
        startProgram()
        DiHolder.diDirect.instance<AppSettings>().forceUpdateFlag.value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor { compose.shown("Force update title") }
        }
    }
}
