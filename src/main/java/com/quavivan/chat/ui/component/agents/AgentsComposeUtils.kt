package com.quavivan.chat.ui.component.agents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalViewModelManager

/** Small Compose helpers shared by the screens: theme colours, the view model manager, counters. */
object AgentsComposeUtils {

    /** The main foreground (text and icon) colour of the current theme. */
    @Composable
    fun foregroundColor(): Color = com.quavivan.chat.ui.component.agents.foregroundColor()

    /** The primary UI colour of the current theme's older palette. */
    @Composable
    fun getUiPrimaryColor(): Color = getTheme().oldColors.uiPrimary

    @Composable
    fun viewModelManager(): ViewModelManager = LocalViewModelManager.current

    @Composable
    fun getViewModelManager(): ViewModelManager = LocalViewModelManager.current

    @Composable
    fun <T : ViewModelManager> readViewModelManager(): T {
        @Suppress("UNCHECKED_CAST")
        return LocalViewModelManager.current as T
    }

    /** Writes [source] + [step] into [target]; callers pass one counter as both. */
    fun storeIncrementedState(source: MutableState<Int>, step: Int, target: MutableState<Int>) {
        target.value = source.value + step
    }

    fun addToState(source: MutableState<Int>, step: Int, target: MutableState<Int>) {
        target.value = source.value + step
    }
}
