/*
 * Maps named colour roles to theme colours: each function reads getTheme() while composing, so
 * callers get the current theme's value. Most roles resolve to colors.foreground1, the error icon
 * uses foregroundError, and uiPrimaryColor reads the older palette.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavivan.chat.ui.theme.getTheme

// Colour tokens the components read from the current theme.

@Composable
fun foregroundColor(): Color = getTheme().colors.foreground1

@Composable
fun defaultTextColor(): Color = getTheme().colors.foreground1

@Composable
fun titleTextColor(): Color = getTheme().colors.foreground1

@Composable
fun iconTintColor(): Color = getTheme().colors.foreground1

@Composable
fun defaultBannerTextColor(): Color = getTheme().colors.foreground1

@Composable
fun errorIconColor(): Color = getTheme().colors.foregroundError

/**
 * This role comes from oldColors rather than colors, unlike the others here.
 */
@Composable
fun uiPrimaryColor(): Color = getTheme().oldColors.uiPrimary

@Composable
fun outlinedContentColor(): Color = getTheme().colors.foreground1

@Composable
fun headerContentColor(): Color = getTheme().colors.foreground1

@Composable
fun labelColor(): Color = getTheme().colors.foreground1
