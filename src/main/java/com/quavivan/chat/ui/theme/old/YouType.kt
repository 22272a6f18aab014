/*
 * Builds the app's text styles for Compose from one color and one IconSet. getDefaultYouType fills
 * every slot of a YouType with a new TextStyle and reuses getDefault for body4. Each style takes
 * its fontFamily from the IconSet, through getFullIconSet for most slots and getBasicIconSet for
 * the two lumen slots. When a caller passes no IconSet, each function fetches one from the Kodein
 * container in DiHolder at the time of the call. Nothing is cached here, so each call builds new
 * style objects.
 */
package com.quavivan.chat.ui.theme.old

import di.DiHolder
import app.resources.IconSet
import app.theme.ThemeBrushes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.kodein.di.instance

/**
 * Holds thirty named TextStyle slots that together form one typography set. Because it is a data
 * class, copy lets a caller swap one slot and keep the rest, and two sets are equal only when all
 * thirty styles are equal. The numbers in the names do not track size. title1 is 32sp, title2 is
 * 18sp and title6 is 28sp. body1 to body7 shrink from 22sp to 10.5sp, but body8 to body12 go back
 * up to 14 to 16sp. Pick a slot by its values, not by its position.
 */
data class YouType (
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val title5: TextStyle,
    val title6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val body3Gradient: TextStyle,
    val body4: TextStyle,
    val body5: TextStyle,
    val body6: TextStyle,
    val body7: TextStyle,
    val body8: TextStyle,
    val body9: TextStyle,
    val body10: TextStyle,
    val body11: TextStyle,
    val body12: TextStyle,
    val emphasized3: TextStyle,
    val emphasized4: TextStyle,
    val emphasized5: TextStyle,
    val emphasized6: TextStyle,
    val caption: TextStyle,
    val controls: TextStyle,
    val tab: TextStyle,
    val input: TextStyle,
    val inputXL: TextStyle,
    val lumenTitle: TextStyle,
    val lumenTitle2: TextStyle,
) {
    /**
     * Holds only the two factory functions and keeps no state, so each call builds its result from
     * its arguments alone.
     */
    companion object {
        @OptIn(ExperimentalTextApi::class)
        @Composable
        fun getDefault(color: Color, iconSet: IconSet = DiHolder.diDirect.instance()): TextStyle {
            // Changing any value here also changes body4 in every YouType, because body4 is
            // produced by this function rather than declared inline.
            return TextStyle(
                color = color,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,

                fontFamily = iconSet.getFullIconSet(),

                lineHeight = 26.sp
            )
        }

        /**
         * Builds a complete YouType in which every slot except body3Gradient gets the given color.
         * body3Gradient sets brush = ThemeBrushes.textGradient and no color, so the color argument
         * never reaches it. Every slot calls getFullIconSet, except lumenTitle and lumenTitle2,
         * which call getBasicIconSet. The IconSet is resolved once, either passed in or taken from
         * the Kodein container, and then shared by all thirty styles. The opt-in to
         * ExperimentalTextApi covers any experimental text APIs used in the body.
         */
        @OptIn(ExperimentalTextApi::class)
        @Composable
        fun getDefaultYouType(color: Color, iconSet: IconSet = DiHolder.diDirect.instance()): YouType {
            // Line height minus font size gives the extra line space. For example, title1 is 32sp
            // with a 36sp line height, which adds 4sp, while title3 is 16sp with 28sp, which adds
            // 12sp. title5 and emphasized5 set no lineHeight, so theirs stays unspecified and is
            // taken from whatever style they are merged with. FontWeight(450) falls between Normal
            // (400) and Medium (500). W900 is the same weight as Black, so body11 and title6 share
            // a weight. Negative letterSpacing values, from -0.08sp to -0.5sp, pull characters
            // closer together; input is the tightest at -0.5sp.
            return YouType (
                title1 = TextStyle(color = color,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.36).sp,
                    lineHeight = 36.sp),
                title2 = TextStyle(color = color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.36).sp,
                    lineHeight = 24.sp),
                title3 = TextStyle(color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.36).sp,
                    lineHeight = 28.sp),
                title4 = TextStyle(color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.36).sp,
                    lineHeight = 19.36.sp),
                title5 = TextStyle(color = color,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.36).sp),
                title6 = TextStyle(color = color,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Black,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 40.sp),

                body1 = TextStyle(color = color,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 28.sp),
                body2 = TextStyle(color = color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 26.sp),
                body3 = TextStyle(color = color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 22.sp),
                body3Gradient = TextStyle(brush = ThemeBrushes.textGradient,
                    fontSize = 18.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet()
                ),
                body4 = getDefault(color, iconSet),
                body5 = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 20.sp),
                body6 = TextStyle(color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.15).sp,
                    lineHeight = 18.sp),
                body7 = TextStyle(color = color,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 12.sp),
                body8 = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 24.sp),
                body9 = TextStyle(color = color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 13.31.sp),
                body10 = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(450),

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 20.sp),
                body11 = TextStyle(color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W900,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 24.sp),
                body12 = TextStyle(color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 24.sp),

                emphasized3 = TextStyle(color = color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 22.sp),
                emphasized4 = TextStyle(color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.15).sp,
                    lineHeight = 18.sp),
                emphasized5 = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet()),
                emphasized6 = TextStyle(color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.15).sp,
                    lineHeight = 18.sp),

                caption = TextStyle(color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.08).sp,
                    lineHeight = 16.sp),
                controls = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.15).sp,
                    lineHeight = 20.sp),
                tab = TextStyle(color = color,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Light,

                    fontFamily = iconSet.getFullIconSet(),

                    lineHeight = 18.sp),
                input = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.5).sp,
                    lineHeight = 20.sp),
                inputXL = TextStyle(color = color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,

                    fontFamily = iconSet.getFullIconSet(),

                    letterSpacing = (-0.15).sp,
                    lineHeight = 22.sp),

                lumenTitle = TextStyle(color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold,

                    fontFamily = iconSet.getBasicIconSet(),

                    lineHeight = 20.02.sp),
                lumenTitle2 = TextStyle(color = color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,

                    fontFamily = iconSet.getBasicIconSet(),

                    lineHeight = 28.sp)
            )
        }
    }
}
