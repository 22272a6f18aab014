/*
 * Defines the named color roles the chat UI draws from, plus one light and one dark palette that
 * fill every role from ConvertedNodes constants. The palettes differ only in which constant each
 * role points to, so a dark version of a role is found by reading the same field in darkColors.
 * Both palettes are fixed values with no shared mutable state.
 */
package com.quavivan.chat.ui.theme

import androidx.compose.ui.graphics.Color
import resources.ConvertedNodes

/**
 * Every property is a val with no default, so each construction must supply all roles. Being a
 * data class, it compares by value and offers copy, so a variant palette can change a few roles
 * and keep the rest.
 */
data class YouColors(
    // Background
    val background1: Color,
    val background2: Color,
    val background3: Color,
    val background4: Color,
    val background5: Color,
    val backgroundInverse1: Color,
    val backgroundDisabled: Color,
    val backgroundError: Color,
    val backgroundSuccess: Color,
    val backgroundPrimary: Color,
    val backgroundWhitePersistant: Color,
    val backgroundBlackPersistant: Color,

    // Brand
    val brand: Color,
    val brandSubtle: Color,

    // Foreground
    val foreground1: Color,
    val foreground2: Color,
    val foreground3: Color,
    val foreground4: Color,
    val foregroundInverse1: Color,
    val forgroundLink: Color,
    val forgroundBrand: Color,
    val foregroundDisabled: Color,
    val foregroundError: Color,
    val foregroundSuccess: Color,
    val foregroundWhitePersistent: Color,
    val foregroundBlackPersistent: Color,

    // Border
    val border1: Color,
    val border2: Color,
    val border3: Color,
    val border4: Color,
    val border5: Color,
    val borderDisabled: Color,
    val borderError: Color,
    val borderSuccess: Color,
    val borderDark: Color,

    // Labels
    val labels: Color
) {
    /**
     * Both palettes are built once, on first access to the companion object, and cannot change
     * afterwards because every field is a val.
     */
    companion object {
        /**
         * Backgrounds step from white through lightGray1 to lightGray4, and border1 to border4
         * reuse the same grays. The inverse roles swap, with backgroundInverse1 black and
         * foregroundInverse1 white. brand, forgroundLink and forgroundBrand all resolve to
         * brandPrimary, and the persistent white and black roles hold the same constants as in
         * darkColors.
         */
        val lightColors = YouColors(
            background1 = ConvertedNodes.white,
            background2 = ConvertedNodes.lightGray1,
            background3 = ConvertedNodes.lightGray2,
            background4 = ConvertedNodes.lightGray3,
            background5 = ConvertedNodes.lightGray4,
            backgroundInverse1 = ConvertedNodes.black,
            backgroundDisabled = ConvertedNodes.lightGray1,
            backgroundError = ConvertedNodes.errorBackgroundLight,
            backgroundSuccess = ConvertedNodes.successBackgroundLight,
            backgroundPrimary = ConvertedNodes.lightGray1,
            backgroundWhitePersistant = ConvertedNodes.white,
            backgroundBlackPersistant = ConvertedNodes.black,
            brand = ConvertedNodes.brandPrimary,
            brandSubtle = ConvertedNodes.brandSubtleLight,
            foreground1 = ConvertedNodes.black,
            foreground2 = ConvertedNodes.gray1,
            foreground3 = ConvertedNodes.gray2,
            foreground4 = ConvertedNodes.gray3,
            foregroundInverse1 = ConvertedNodes.white,
            forgroundLink = ConvertedNodes.brandPrimary,
            forgroundBrand = ConvertedNodes.brandPrimary,
            foregroundDisabled = ConvertedNodes.gray4,
            foregroundError = ConvertedNodes.error,
            foregroundSuccess = ConvertedNodes.successLight,
            foregroundWhitePersistent = ConvertedNodes.white,
            foregroundBlackPersistent = ConvertedNodes.black,
            border1 = ConvertedNodes.lightGray1,
            border2 = ConvertedNodes.lightGray2,
            border3 = ConvertedNodes.lightGray3,
            border4 = ConvertedNodes.lightGray4,
            border5 = ConvertedNodes.gray3,
            borderDisabled = ConvertedNodes.lightGray2,
            borderError = ConvertedNodes.errorBorderLight,
            borderSuccess = ConvertedNodes.successBorderLight,
            borderDark = ConvertedNodes.black,
            labels = ConvertedNodes.labelsLight
        )
        /**
         * Mirrors lightColors: background1 becomes black, foreground1 white, and borderDark flips
         * from black to white. Some pairs collapse here: background4 and background5 are both
         * darkGray3, and foreground2 and foreground3 are both gray2, so those pairs render alike
         * in this palette. brand, forgroundLink, forgroundBrand, foregroundError and the
         * persistent roles keep the light palette's constants. The subtle brand, success and error
         * roles switch to their Dark variants, except foregroundError, which stays on error.
         */
        val darkColors = YouColors(
            background1 = ConvertedNodes.black,
            background2 = ConvertedNodes.darkGray1,
            background3 = ConvertedNodes.darkGray2,
            background4 = ConvertedNodes.darkGray3,
            background5 = ConvertedNodes.darkGray3,
            backgroundInverse1 = ConvertedNodes.white,
            backgroundDisabled = ConvertedNodes.darkGray1,
            backgroundError = ConvertedNodes.errorBackgroundDark,
            backgroundSuccess = ConvertedNodes.successBackgroundDark,
            backgroundPrimary = ConvertedNodes.black,
            backgroundWhitePersistant = ConvertedNodes.white,
            backgroundBlackPersistant = ConvertedNodes.black,
            brand = ConvertedNodes.brandPrimary,
            brandSubtle = ConvertedNodes.brandSubtleDark,
            foreground1 = ConvertedNodes.white,
            foreground2 = ConvertedNodes.gray2,
            foreground3 = ConvertedNodes.gray2,
            foreground4 = ConvertedNodes.gray5,
            foregroundInverse1 = ConvertedNodes.black,
            forgroundLink = ConvertedNodes.brandPrimary,
            forgroundBrand = ConvertedNodes.brandPrimary,
            foregroundDisabled = ConvertedNodes.gray6,
            foregroundError = ConvertedNodes.error,
            foregroundSuccess = ConvertedNodes.successDark,
            foregroundWhitePersistent = ConvertedNodes.white,
            foregroundBlackPersistent = ConvertedNodes.black,
            border1 = ConvertedNodes.lightGray1,
            border2 = ConvertedNodes.darkGray3,
            border3 = ConvertedNodes.gray7,
            border4 = ConvertedNodes.gray6,
            border5 = ConvertedNodes.gray1,
            borderDisabled = ConvertedNodes.darkGray3,
            borderError = ConvertedNodes.errorBorderDark,
            borderSuccess = ConvertedNodes.successBorderDark,
            borderDark = ConvertedNodes.white,
            labels = ConvertedNodes.labelsDark
        )
    }
}
