package com.quavivan.chat.ui.theme

import di.DiHolder
import I0.N_2
import N0.w_2
import app.resources.IconSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import org.kodein.di.instance

/**
 * As a data class, two instances with equal styles compare equal, and copy() lets a caller replace
 * a single style while keeping the other 21.
 */
data class YouType(
    val displayLarge: N_2,
    val displayMedium: N_2,
    val displaySmall: N_2,
    val headingLarge: N_2,
    val headingMedium: N_2,
    val headingSmall: N_2,
    val headingXSmall: N_2,
    val labelLarge: N_2,
    val labelMedium: N_2,
    val labelSmall: N_2,
    val labelXSmall: N_2,
    val labelXSmallMedium: N_2,
    val textLabel: N_2,
    val bodyLarge: N_2,
    val bodyMedium: N_2,
    val bodySmall: N_2,
    val bodyXSmall: N_2,
    val paragraphLarge: N_2,
    val paragraphMedium: N_2,
    val paragraphSmall: N_2,
    val paragraphXSmall: N_2,
    val caption1Emphasized: N_2,

    ) {
    /**
     * In both factories the default iconSet is looked up from DiHolder.diDirect on each call that
     * omits it. Passing iconSet explicitly avoids that lookup, for example when a different
     * IconSet is needed.
     */
    companion object {
        /**
         * Builds one style of 16sp on 24sp with w_2.i. These match bodyMedium, but this style uses
         * getBasicIconSet() where bodyMedium uses getFullIconSet(), so the two are not
         * interchangeable.
         */
        @Composable
        fun getDefault(
            color: Color,
            iconSet: IconSet = DiHolder.diDirect.instance()
        ): N_2 = N_2(
            color = color,
            fontWeight = w_2.i,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontFamily = iconSet.getBasicIconSet()
        )

        /**
         * Every style takes the same color. Display and heading styles use getBasicIconSet() with
         * w_2.d, while label, body, paragraph and caption styles use getFullIconSet(), so moving a
         * style between groups changes its font family too. Heading line height is always size
         * plus 8sp, e.g. 24sp on 32sp. Paragraph styles reuse the body sizes with 4sp more line
         * height, e.g. bodyMedium is 16/24 and paragraphMedium is 16/28. textLabel sets line
         * height equal to size (10/10), so it has no extra line spacing. labelXSmallMedium and
         * caption1Emphasized currently hold identical values but are separate fields, so either
         * can change without touching the other.
         */
        @Composable
        fun getDefaultYouType(
            color: Color,
            iconSet: IconSet = DiHolder.diDirect.instance()
        ): YouType =
            YouType(
                displayLarge = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 52.sp,
                    lineHeight = 64.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                displayMedium = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 44.sp,
                    lineHeight = 54.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                displaySmall = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 36.sp,
                    lineHeight = 44.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingLarge = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 32.sp,
                    lineHeight = 40.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingMedium = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 28.sp,
                    lineHeight = 36.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingSmall = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingXSmall = N_2(
                    color = color,
                    fontWeight = w_2.d,
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                labelLarge = N_2(
                    color = color,
                    fontWeight = w_2.k,
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelMedium = N_2(
                    color = color,
                    fontWeight = w_2.k,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelSmall = N_2(
                    color = color,
                    fontWeight = w_2.k,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelXSmall = N_2(
                    color = color,
                    fontWeight = w_2.k,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelXSmallMedium = N_2(
                    color = color,
                    fontWeight = w_2.c,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                textLabel = N_2(
                    color = color,
                    fontWeight = w_2.k,
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodyLarge = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 18.sp,
                    lineHeight = 28.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodyMedium = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodySmall = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodyXSmall = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphLarge = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 18.sp,
                    lineHeight = 32.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphMedium = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 16.sp,
                    lineHeight = 28.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphSmall = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphXSmall = N_2(
                    color = color,
                    fontWeight = w_2.i,
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                caption1Emphasized = N_2(
                    color = color,
                    fontWeight = w_2.c,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                )
            )
    }
}
