/*
 * Defines one set of named color roles for the chat interface and provides two fixed instances of
 * it, a light set and a dark set, both filled from values held in ConvertedNodes. Callers pick one
 * of the two companion values and read individual roles from it; nothing here chooses between them
 * or changes them afterwards. The dark set mostly points each role at its Dark counterpart. The
 * exceptions are that the ui roles trade places with their Inverted twins, the table rows swap
 * order, and a handful of roles stay the same in both.
 */
package com.quavivan.chat.ui.theme.old

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import palette.ConvertedNodes

/**
 * Every property is a val, so an instance cannot change after construction; a variant is made with
 * the data class copy function, which keeps all other roles as they were. Most properties are
 * Color values, three are Brush gradients and one, primaryGradientOpacity, is a Float. Since no
 * property has a default, a new property must be added to both companion instances or they will
 * not compile. textOnPrimary, textOnPrimaryGradient and white are separate properties even though
 * both sets fill them with the same ConvertedNodes.white.
 */
data class YouColors(
    val uiPrimary: Color,
    val uiSecondary: Color,
    val uiTertiary: Color,
    val uiQuaternary: Color,
    val uiPrimaryInverted: Color,
    val uiSecondaryInverted: Color,
    val uiTertiaryInverted: Color,
    val uiQuaternaryInverted: Color,
    val primary: Color,
    val primaryRest: Color,
    val textOnPrimary: Color,
    val foreground1: Color,
    val foreground2: Color,
    val foregroundSuccess: Color,
    val background2: Color,
    val background5: Color,
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val backgroundTertiary: Color,
    val backgroundQuaternary: Color,
    val backgroundBottomSheet: Color,
    val backgroundSubtle: Color,
    val strokePrimary: Color,
    val strokeSecondary: Color,
    val strokeTertiary: Color,
    val border2: Color,
    val borderSuccess: Color,
    val fillQueryBar: Color,
    val fillModes: Color,
    val fillUserChat: Color,
    val shadow: Color,
    val positive: Color,
    val destructive: Color,
    val primaryGradient: Brush,
    val primaryGradientOpacity: Float,
    val secondaryGradient: Brush,
    val textOnPrimaryGradient: Color,
    val youProGradient: Brush,
    val grayscalePrimary: Color,
    val grayscaleSecondary: Color,
    val grayscaleTertiary: Color,
    val grayscaleQuaternary: Color,
    val grayscaleQuinary: Color,
    val grayscaleSenary: Color,
    val accent: Color,
    val modeCard: Color,
    val scrim: Color,
    val white: Color,
    val delete: Color,
    val link: Color,
    val tableHeader: Color,
    val tableRow1: Color,
    val tableRow2: Color
) {
    // Both instances are built once, when the companion object is first used, and every caller
    // then shares the same two objects. The values read from ConvertedNodes at that moment are
    // held by these vals from then on.
    companion object {
        /**
         * In the light set, each role takes the ConvertedNodes member of the same name. The
         * exceptions are textOnPrimary and textOnPrimaryGradient, which take white, and the three
         * table roles, which reuse background roles: the header is backgroundTertiary and the rows
         * alternate backgroundPrimary then backgroundSecondary. primaryGradientOpacity is 0.12f
         * here against 0.4f in the dark set, so the light value is 0.3 times the dark one (0.12 /
         * 0.4 = 0.3).
         */
        val lightColors =
            YouColors(
                uiPrimary = ConvertedNodes.uiPrimary,
                uiSecondary = ConvertedNodes.uiSecondary,
                uiTertiary = ConvertedNodes.uiTertiary,
                uiQuaternary = ConvertedNodes.uiQuaternary,
                uiPrimaryInverted = ConvertedNodes.uiPrimaryInverted,
                uiSecondaryInverted = ConvertedNodes.uiSecondaryInverted,
                uiTertiaryInverted = ConvertedNodes.uiTertiaryInverted,
                uiQuaternaryInverted = ConvertedNodes.uiQuaternaryInverted,
                primary = ConvertedNodes.primary,
                primaryRest = ConvertedNodes.primaryRest,
                textOnPrimary = ConvertedNodes.white,
                foreground1 = ConvertedNodes.foreground1,
                foreground2 = ConvertedNodes.foreground2,
                foregroundSuccess = ConvertedNodes.foregroundSuccess,
                background2 = ConvertedNodes.background2,
                background5 = ConvertedNodes.background5,
                backgroundPrimary = ConvertedNodes.backgroundPrimary,
                backgroundSecondary = ConvertedNodes.backgroundSecondary,
                backgroundTertiary = ConvertedNodes.backgroundTertiary,
                backgroundQuaternary = ConvertedNodes.backgroundQuaternary,
                backgroundBottomSheet = ConvertedNodes.backgroundBottomSheet,
                backgroundSubtle = ConvertedNodes.backgroundSubtle,
                strokePrimary = ConvertedNodes.strokePrimary,
                strokeSecondary = ConvertedNodes.strokeSecondary,
                strokeTertiary = ConvertedNodes.strokeTertiary,
                border2 = ConvertedNodes.border2,
                borderSuccess = ConvertedNodes.borderSuccess,
                fillQueryBar = ConvertedNodes.fillQueryBar,
                fillModes = ConvertedNodes.fillModes,
                fillUserChat = ConvertedNodes.fillUserChat,
                shadow = ConvertedNodes.shadow,
                positive = ConvertedNodes.positive,
                destructive = ConvertedNodes.destructive,
                primaryGradient = ConvertedNodes.primaryGradient,
                primaryGradientOpacity = 0.12f,
                secondaryGradient = ConvertedNodes.secondaryGradient,
                textOnPrimaryGradient = ConvertedNodes.white,
                youProGradient = ConvertedNodes.youProGradient,
                grayscalePrimary = ConvertedNodes.grayscalePrimary,
                grayscaleSecondary = ConvertedNodes.grayscaleSecondary,
                grayscaleTertiary = ConvertedNodes.grayscaleTertiary,
                grayscaleQuaternary = ConvertedNodes.grayscaleQuaternary,
                grayscaleQuinary = ConvertedNodes.grayscaleQuinary,
                grayscaleSenary = ConvertedNodes.grayscaleSenary,
                accent = ConvertedNodes.accent,
                modeCard = ConvertedNodes.modeCard,
                scrim = ConvertedNodes.scrim,
                white = ConvertedNodes.white,
                delete = ConvertedNodes.delete,
                link = ConvertedNodes.link,
                tableHeader = ConvertedNodes.backgroundTertiary,
                tableRow1 = ConvertedNodes.backgroundPrimary,
                tableRow2 = ConvertedNodes.backgroundSecondary
            )

        /**
         * In the dark set, the four ui roles trade values with their Inverted twins, so uiPrimary
         * here equals lightColors.uiPrimaryInverted and uiPrimaryInverted equals
         * lightColors.uiPrimary. Most other roles use the Dark-suffixed ConvertedNodes member.
         * primaryRest, textOnPrimary, textOnPrimaryGradient, youProGradient, accent, white and
         * delete keep the same values as the light set. The table rows run backgroundSecondaryDark
         * then backgroundPrimaryDark, the reverse of the light set's order, while the header stays
         * on the tertiary background.
         */
        val darkColors =
            YouColors(
                uiPrimary = ConvertedNodes.uiPrimaryInverted,
                uiSecondary = ConvertedNodes.uiSecondaryInverted,
                uiTertiary = ConvertedNodes.uiTertiaryInverted,
                uiQuaternary = ConvertedNodes.uiQuaternaryInverted,
                uiPrimaryInverted = ConvertedNodes.uiPrimary,
                uiSecondaryInverted = ConvertedNodes.uiSecondary,
                uiTertiaryInverted = ConvertedNodes.uiTertiary,
                uiQuaternaryInverted = ConvertedNodes.uiQuaternary,
                primary = ConvertedNodes.primaryDark,
                primaryRest = ConvertedNodes.primaryRest,
                textOnPrimary = ConvertedNodes.white,
                foreground1 = ConvertedNodes.foreground1Dark,
                foreground2 = ConvertedNodes.foreground2Dark,
                foregroundSuccess = ConvertedNodes.foregroundSuccessDark,
                background2 = ConvertedNodes.background2Dark,
                background5 = ConvertedNodes.background5Dark,
                backgroundPrimary = ConvertedNodes.backgroundPrimaryDark,
                backgroundSecondary = ConvertedNodes.backgroundSecondaryDark,
                backgroundTertiary = ConvertedNodes.backgroundTertiaryDark,
                backgroundQuaternary = ConvertedNodes.backgroundQuaternaryDark,
                backgroundBottomSheet = ConvertedNodes.backgroundBottomSheetDark,
                backgroundSubtle = ConvertedNodes.backgroundSubtleDark,
                strokePrimary = ConvertedNodes.strokePrimaryDark,
                strokeSecondary = ConvertedNodes.strokeSecondaryDark,
                strokeTertiary = ConvertedNodes.strokeTertiaryDark,
                border2 = ConvertedNodes.border2Dark,
                borderSuccess = ConvertedNodes.borderSuccessDark,
                fillQueryBar = ConvertedNodes.fillQueryBarDark,
                fillModes = ConvertedNodes.fillModesDark,
                fillUserChat = ConvertedNodes.fillUserChatDark,
                shadow = ConvertedNodes.shadowDark,
                positive = ConvertedNodes.positiveDark,
                destructive = ConvertedNodes.destructiveDark,
                primaryGradient = ConvertedNodes.primaryGradientDark,
                primaryGradientOpacity = 0.4f,
                secondaryGradient = ConvertedNodes.secondaryGradientDark,
                textOnPrimaryGradient = ConvertedNodes.white,
                youProGradient = ConvertedNodes.youProGradient,
                grayscalePrimary = ConvertedNodes.grayscalePrimaryDark,
                grayscaleSecondary = ConvertedNodes.grayscaleSecondaryDark,
                grayscaleTertiary = ConvertedNodes.grayscaleTertiaryDark,
                grayscaleQuaternary = ConvertedNodes.grayscaleQuaternaryDark,
                grayscaleQuinary = ConvertedNodes.grayscaleQuinaryDark,
                grayscaleSenary = ConvertedNodes.grayscaleSenaryDark,
                accent = ConvertedNodes.accent,
                modeCard = ConvertedNodes.modeCardDark,
                scrim = ConvertedNodes.scrimDark,
                white = ConvertedNodes.white,
                delete = ConvertedNodes.delete,
                link = ConvertedNodes.linkDark,
                tableHeader = ConvertedNodes.backgroundTertiaryDark,
                tableRow1 = ConvertedNodes.backgroundSecondaryDark,
                tableRow2 = ConvertedNodes.backgroundPrimaryDark
            )
    }
}
