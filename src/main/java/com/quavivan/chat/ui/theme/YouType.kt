/*
 * Holds the app's text style scale as one value object and builds its default contents from a
 * single color. A caller passes a Color to getDefaultYouType, which creates all 22 TextStyle
 * values. Each value takes its font family from an IconSet that is looked up through
 * DiHolder.diDirect unless the caller passes one in. getDefault builds a single style with the
 * same lookup. Both builders are @Composable, so they can only be called during composition, and
 * each call constructs new TextStyle objects.
 */
package com.quavivan.chat.ui.theme

import di.DiHolder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.resources.IconSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import org.kodein.di.instance

/**
 * Carries 22 TextStyle fields with no default values, so building one by hand means naming every
 * style; getDefaultYouType is the shown way to fill them. As a data class, two instances are equal
 * only when all 22 styles match, and copy(bodyMedium = ...) replaces one style while keeping the
 * rest. Only headings follow a fixed line-height step. Display line heights exceed size by 12, 10
 * and 8sp (52/64, 44/54, 36/44), and label styles by 6, 4, 2 and 4sp (18/24, 16/20, 14/16, 12/16),
 * so a new size in those groups cannot be derived from one offset.
 */
data class YouType(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headingLarge: TextStyle,
    val headingMedium: TextStyle,
    val headingSmall: TextStyle,
    val headingXSmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val labelXSmall: TextStyle,
    val labelXSmallMedium: TextStyle,
    val textLabel: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val bodyXSmall: TextStyle,
    val paragraphLarge: TextStyle,
    val paragraphMedium: TextStyle,
    val paragraphSmall: TextStyle,
    val paragraphXSmall: TextStyle,
    val caption1Emphasized: TextStyle,

    ) {
    /**
     * Both builders take color and iconSet only as arguments and store nothing between calls. The
     * iconSet default is a Kodein instance() lookup that Kotlin evaluates on every call that omits
     * the argument, so passing an IconSet skips that lookup and fixes which font families are
     * used. getDefault reads no field of the YouType built below, so editing bodyMedium there
     * leaves getDefault unchanged, and the reverse also holds. Inside the SemiBold label group,
     * labelXSmallMedium uses FontWeight.Medium at 12/16, which makes it labelXSmall with a lighter
     * weight.
     */
    companion object {
        /**
         * Builds one style of 16sp on 24sp with FontWeight.Normal. These match bodyMedium, but this style uses
         * getBasicIconSet() where bodyMedium uses getFullIconSet(), so the two are not
         * interchangeable.
         */
        @Composable
        fun getDefault(
            color: Color,
            iconSet: IconSet = DiHolder.diDirect.instance()
        ): TextStyle = TextStyle(
            color = color,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontFamily = iconSet.getBasicIconSet()
        )

        /**
         * Every style takes the same color. Display and heading styles use getBasicIconSet() with
         * FontWeight.SemiBold, while label, body, paragraph and caption styles use getFullIconSet(), so moving a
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
                displayLarge = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 52.sp,
                    lineHeight = 64.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                displayMedium = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 44.sp,
                    lineHeight = 54.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                displaySmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 36.sp,
                    lineHeight = 44.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingLarge = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 32.sp,
                    lineHeight = 40.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingMedium = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 28.sp,
                    lineHeight = 36.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                headingXSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                    fontFamily = iconSet.getBasicIconSet()
                ),
                labelLarge = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelMedium = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelXSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                labelXSmallMedium = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Medium,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                textLabel = TextStyle(
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodyLarge = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18.sp,
                    lineHeight = 28.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodyMedium = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodySmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                bodyXSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphLarge = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18.sp,
                    lineHeight = 32.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphMedium = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 28.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                paragraphXSmall = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                    fontFamily = iconSet.getFullIconSet()
                ),
                caption1Emphasized = TextStyle(
                    color = color,
                    fontWeight = FontWeight.Medium,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = iconSet.getFullIconSet()
                )
            )
    }
}
