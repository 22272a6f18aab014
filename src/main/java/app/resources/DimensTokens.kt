/*
 * Holds Compose size constants as object properties that screens read directly, such as
 * Dimens.iconSize: dp for layout lengths, sp for text, which scales with the user's font-size
 * setting, and a few FontWeight values. Most fields are separate literals, so changing one leaves
 * its look-alikes unchanged; BOTTOM_PADDING, BOTTOM_SPACING and BottomPadding are three
 * independent 16.dp values. Only fields written as another field's name, in PanelDimens,
 * IconDimens, InsetDimens and GapDimens, follow their source. Each object sets its fields top to
 * bottom on first access.
 */
package app.resources

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Dimension tokens the screens read from this package; each value fits what its name says it sizes.

object BorderWidth {
    val thin = 1.dp
}

object ChatDimens {
    val borderWidth = 1.dp
    val bottomSpacing = 16.dp
    val cornerRadius = 12.dp
    val titleSpacing = 8.dp
}

/**
 * Every field here is 12.dp, and each is its own literal, so resizing one corner means changing
 * only the field its screen reads.
 */
object ColorToken {
    val buttonCorner = 12.dp
    val cardCornerRadius = 12.dp
    val cardRadius = 12.dp
    val cornerRadius = 12.dp
    val dialogCorner = 12.dp
    val iconShape = 12.dp
    val radius = 12.dp
    val sectionCornerRadius = 12.dp
}

object CornerDimens {
    val forceUpdateButtonRadius = 12.dp
    val getYouProButtonRadius = 12.dp
}

object CornerRadius {
    val menu = 12.dp
}

/**
 * Names come in several spellings, upper snake, Pascal and camel case, often for the same size,
 * such as TitleFontSize and TITLE_FONT_SIZE at 20.sp; find which spelling a screen reads before
 * changing one.
 */
object Dimens {
    val BOTTOM_PADDING = 16.dp
    val BOTTOM_SPACING = 16.dp
    val BackButtonSize = 40.dp
    val BackIconSize = 24.dp
    val BodyFontSize = 14.sp
    val BodyFontWeight = FontWeight.Normal
    val BottomPadding = 16.dp
    val CaptionFontSize = 12.sp
    val CaptionFontWeight = FontWeight.Medium
    val CaptionLineHeight = 16.sp
    val CodeBoxCornerRadius = 12.dp
    val CodeBoxHeight = 48.dp
    val CodeBoxWidth = 120.dp
    val DIVIDER_FONT_SIZE = 14.sp
    val DIVIDER_FONT_WEIGHT = FontWeight.Normal
    val DIVIDER_LINE_HEIGHT = 16.sp
    val ERROR_TOP_PADDING = 16.dp
    val HEIGHT_PILL = 48.dp
    val HORIZONTAL_PADDING = 16.dp
    val HR_THICKNESS = 1.dp
    /**
     * HorizontalPadding and horizontalPadding below would both compile to a getter named
     * getHorizontalPadding and clash on the JVM; this annotation renames the getter for JVM
     * callers, while Kotlin code still uses the property name.
     */
    @get:JvmName("getHorizontalPaddingToken")
    val HorizontalPadding = 16.dp
    val LOGO_HEIGHT = 48.dp
    val LOGO_WIDTH = 120.dp
    val LoadingIconSize = 24.dp
    /**
     * 100.dp is more than half of HEIGHT_PILL's 48.dp; Compose's corner-based shapes shrink
     * corners that do not fit the size, so as a radius it gives a 48.dp pill fully round ends.
     */
    val PILL_CORNER_RADIUS = 100.dp
    val PILL_FONT_SIZE = 12.sp
    val PILL_FONT_WEIGHT = FontWeight.Medium
    val PILL_ICON_SIZE = 24.dp
    val PILL_ICON_SPACING = 8.dp
    val PILL_SPACING = 8.dp
    val SECTION_SPACING = 8.dp
    val SpacingBottom = 16.dp
    val SpacingLarge = 8.dp
    val SpacingMedium = 8.dp
    val SpacingSmall = 4.dp
    val TITLE_FONT_SIZE = 20.sp
    val TITLE_FONT_WEIGHT = FontWeight.SemiBold
    val TitleFontSize = 20.sp
    val TitleFontWeight = FontWeight.SemiBold
    val actionButtonCornerRadius = 12.dp
    val actionButtonSize = 40.dp
    val actionIconSize = 24.dp
    val actionSpacing = 8.dp
    val agentIconCornerRadius = 12.dp
    val agentIconSize = 24.dp
    val agentIconSpacing = 8.dp
    val agentLabelBorderWidth = 1.dp
    val agentLabelCornerRadius = 12.dp
    val agentLabelEndPadding = 16.dp
    val agentLabelPadding = 16.dp
    val arrowIconSize = 24.dp
    val bannerPadding = 16.dp
    val bannerSpacing = 8.dp
    val borderWidth = 1.dp
    val bottomBarPadding = 16.dp
    val buttonBorderWidth = 1.dp
    val buttonCornerRadius = 12.dp
    val buttonEndPadding = 16.dp
    val buttonHeight = 48.dp
    val buttonTextPadding = 16.dp
    val cardCornerRadius = 12.dp
    val cardPaddingHorizontal = 16.dp
    val cardSpacing = 8.dp
    val cardVerticalPadding = 8.dp
    val getStartedCardWidth = 162.dp
    val getStartedCardHeight = 128.dp
    val checkboxRowPadding = 16.dp
    val checkboxSize = 40.dp
    val checkboxSpacing = 8.dp
    val connectorDefaultHeight = 16.dp
    val connectorExtraHeight = 8.dp
    val connectorGap = 4.dp
    val connectorWidth = 1.dp
    val contentPadding = 16.dp
    val contentPaddingBottom = 16.dp
    val contentSpacing = 8.dp
    val contentTopPadding = 16.dp
    val cornerRadius = 12.dp
    val dialogPadding = 16.dp
    /**
     * A 16.dp value named dp; as a member without an Int receiver it does not hide Compose's
     * Int.dp extension, so the 16.dp calls in this object still resolve to that extension.
     */
    val dp = 16.dp
    val faviconStackWidth = 24.dp
    val formBottomPadding = 16.dp
    val headerBottomPadding = 16.dp
    val headerHorizontalPadding = 16.dp
    val headerPadding = 16.dp
    val headerPaddingVertical = 8.dp
    val headerTopPadding = 16.dp
    val headerTopSpacing = 16.dp
    val headerVerticalPadding = 8.dp
    val highlightCornerRadius = 12.dp
    val historyListHorizontalPadding = 16.dp
    val horizontalPadding = 16.dp
    val iconBottomPadding = 16.dp
    val iconPadding = 16.dp
    val iconSize = 24.dp
    val iconSpacing = 8.dp
    val inputCornerRadius = 12.dp
    val inputHorizontalPadding = 16.dp
    val inputOuterPadding = 16.dp
    val inputVerticalPadding = 8.dp
    val itemGap = 8.dp
    val itemGapLarge = 8.dp
    val itemSpacing = 8.dp
    val menuBottomPadding = 16.dp
    val moreButtonRadius = 12.dp
    val moreButtonStrokeWidth = 2.dp
    val paddingLarge = 24.dp
    val paddingMd = 16.dp
    val paddingMedium = 16.dp
    val paddingSmall = 8.dp
    val paddingXSmall = 8.dp
    val paddingXs = 16.dp
    val pillCornerRadius = 100.dp
    val pillFaviconSize = 24.dp
    val progressStrokeWidth = 2.dp
    val queryBarButtonSize = 40.dp
    val questionsVerticalPadding = 8.dp
    val radiusMd = 12.dp
    val rowVerticalPadding = 8.dp
    val screenBottomPadding = 16.dp
    val screenPadding = 16.dp
    val sectionSpacing = 8.dp
    val sectionVerticalPadding = 8.dp
    val sendIconHeight = 24.dp
    val sendIconWidth = 24.dp
    val sheetTopPadding = 16.dp
    val smallFontSize = 12.sp
    val spacerHeight = 48.dp
    val spacing = 8.dp
    val stackedFaviconBorder = 40.dp
    val stackedFaviconOffset = 40.dp
    val stackedFaviconSize = 24.dp
    val stepIconSize = 20.dp
    val stepPaddingVertical = 8.dp
    val subStepIconSize = 20.dp
    val subStepSpacing = 8.dp
    val textEndPadding = 16.dp
    val textPadding = 16.dp
    val textSpacing = 8.dp
    val topPadding = 16.dp
    val topSpacing = 16.dp
}

/**
 * This object, IconSizes, Radius and Sizes repeat sizes also found in Dimens, 16.dp, 24.dp, 12.dp
 * and 16.dp, as their own literals.
 */
object Dimensions {
    val screenHorizontalPadding = 16.dp
}

object IconSizes {
    val search = 24.dp
}

object Radius {
    val card = 12.dp
    val icon = 12.dp
}

object Sizes {
    val listBottomSpacing = 16.dp
}

object Spacing {
    val itemGap = 8.dp
    val lineGap = 4.dp
    val rowPadding = 8.dp
}

object UploadButtonsVisibility {
    val actionBarHeight = 48.dp
    val actionButtonIconSize = 24.dp
    val actionButtonSpacing = 8.dp
    val topBarIconSize = 24.dp
}

/**
 * Card sizes.
 */
object CardDimens {
    val cardElevation = 8.dp
    /**
     * Fractional values such as 14.52.sp, and 38.33.dp in PanelDimens, go through the Double
     * overloads of sp and dp and are stored as Float, so they stay fractional until layout turns
     * them into pixels.
     */
    val cardLetterSpacing = 14.52.sp
    val cardPadding = 12.sp
    val cardRadius = 15.dp
    val cardWeight = FontWeight.SemiBold
    val topSpacing = 48.dp
    val linkHeight = 40.dp
    val fontSize = 14.sp
    val fontWeight = FontWeight.Medium
    val lineHeight = 20.sp
}

/**
 * Panel dimensions. Several fields copy earlier ones in chains.
 */
object PanelDimens {
    val panelBodySize = 16.sp
    val panelBodyWeight = FontWeight.Medium
    val panelCaptionLineHeight = 20.sp
    val panelCaptionSize = 14.sp
    /**
     * Reads panelBodyWeight, FontWeight.Medium, so caption and body weights change together.
     */
    val panelCaptionWeight = panelBodyWeight
    val panelFooterSize = 48.dp
    val panelHairline = 2.dp
    val panelHeaderSize = 24.dp
    /**
     * panelHeaderGap through panelHeaderGapFifth each read the field above, so all six equal
     * panelHeaderSize, 24.dp, and move with it. Each link reads a field the object's top-down
     * initialization has already set, so keep the declaration order.
     */
    val panelHeaderGap = panelHeaderSize
    val panelHeaderGapAlt = panelHeaderGap
    val panelHeaderGapSecond = panelHeaderGapAlt
    val panelHeaderGapThird = panelHeaderGapSecond
    val panelHeaderGapFourth = panelHeaderGapThird
    val panelHeaderGapFifth = panelHeaderGapFourth
    val panelHeaderHeight = 45.dp
    val panelHeadlineSize = 24.sp
    val panelHeadlineWeight = FontWeight.Bold
    val panelIconSize = 38.33.dp
    val panelInset = 8.dp
    val panelInsetAlt = 8.dp
    val panelInsetSecond = 8.dp
    val panelLabelGap = 12.dp
    val panelLargeGap = 16.dp
    val panelMaxWidth = 133.96.dp
    val panelPadding = 34.dp
    val panelRadius = 4.dp
    /**
     * Copies panelRadius, 4.dp; panelWidthAlt below copies panelWidth, 32.dp, the same way.
     */
    val panelRadiusAlt = panelRadius
    val panelRowHeight = 46.dp
    val panelSmallGap = 6.dp
    val panelTall = 60.dp
    val panelTitleLineHeight = 21.sp
    val panelTitleSize = 18.sp
    val panelTitleWeight = FontWeight.SemiBold
    val panelWidth = 32.dp
    val panelWidthAlt = panelWidth
    /**
     * From here down the button and caption values are literals; captionFontWeight matches
     * panelCaptionWeight at FontWeight.Medium but does not read it.
     */
    val buttonFontSize = 14.sp
    val buttonFontWeight = FontWeight.Medium
    val buttonHeight = 40.dp
    val buttonCornerRadius = 12.dp
    val captionFontSize = 14.sp
    val captionFontWeight = FontWeight.Medium
    val captionLineHeight = 20.sp
}

/**
 * insetDefault reuses HeaderDimens.headerHeight, 34, and follows any change to it.
 */
object InsetDimens {
    /**
     * Reading InsetDimens starts HeaderDimens' initialization if it has not run; HeaderDimens
     * reads nothing from this object, so neither waits on the other.
     */
    val insetDefault = HeaderDimens.headerHeight
    val insetLarge = 20.dp
    val insetMedium = 10.dp
    val insetSmall = 12.dp
    val glintSize = 20.dp
    val buttonHorizontalPadding = 8.dp
}

/**
 * Chip height and padding, 21 and 8.
 */
object ChipDimens {
    val chipHeight = 21.dp
    val chipPadding = 8.dp
    val radiusMd = 12.dp
}

/**
 * Three tight spacing steps: 4, 12 and 16.
 */
object TightDimens {
    val tightLarge = 16.dp
    val tightMedium = 12.dp
    val tightSmall = 4.dp
    /**
     * The three spacer widths, 8.dp each, sit outside the 4, 12 and 16 steps.
     */
    val queryBarSpacerWidth = 8.dp
    val queryBarSecondSpacerWidth = 8.dp
    val uploadButtonsSpacerWidth = 8.dp
}

/**
 * iconDefault copies iconSmall, 20. iconMedium is 24.
 */
object IconDimens {
    val iconSmall = 20.dp
    val iconDefault = iconSmall
    val iconMedium = 24.dp
    val iconStroke = 1.dp
    /**
     * 20.dp here, while Dimens.agentIconSize is 24.dp; a screen gets whichever object it names.
     */
    val agentIconSize = 20.dp
}

/**
 * Header sizes.
 */
object HeaderDimens {
    val headerGap = 10.dp
    /**
     * Read by InsetDimens.insetDefault and GapDimens.gapDefault, so changing this 34.dp moves
     * both.
     */
    val headerHeight = 34.dp
    val headerIconSize = 38.dp
    val headerLetterSpacing = 16.94.sp
    val headerMaxWidth = 250.dp
    val headerMinHeight = 64.dp
    val headerPadding = 16.dp
    val headerTextSize = 14.sp
    val headerWeight = FontWeight.SemiBold
    val buttonHeight = 40.dp
    val height = 40.dp
    val signedOutImageMaxWidth = 240.dp
    val signedOutImageMaxHeight = 240.dp
    val signedOutImageSpacing = 8.dp
}

/**
 * Small icon, label and stroke sizes. strokeWidth is fractional, 1.5.
 */
object SmallDimens {
    val iconSize = 15.dp
    val labelSize = 14.dp
    val strokeWidth = 1.5.dp
    val borderWidth = 1.dp
    val verticalPadding = 8.dp
    val cornerRadius = 12.dp
}

/**
 * Width and height for a wide element, 72 by 38.
 */
object WideDimens {
    val wideHeight = 38.dp
    val wideWidth = 72.dp
    val skipButtonWidth = 80.dp
    val skipButtonHeight = 40.dp
}

/**
 * Footer sizes.
 */
object FooterDimens {
    val footerHeight = 20.dp
    val iconSize = 20.dp
}

/**
 * Only zero is 0 here. hairline is 2.
 */
object ZeroDimens {
    val hairline = 2.dp
    /**
     * zero and elevation are both 0.dp; hairline, 2.dp, is the one nonzero member.
     */
    val zero = 0.dp
    val elevation = 0.dp
}

/**
 * Text sizes.
 */
object TextDimens {
    /**
     * textLineHeight and sectionTitleSize are sp; the spacing and padding values here are dp.
     */
    val textLineHeight = 13.sp
    val textMaxWidth = 20.dp
    val textSize = 16.dp
    val textSpacing = 5.dp
    val textWeight = FontWeight.SemiBold
    val iconPadding = 8.dp
    val value = 8.dp
    val sectionTitlePadding = 8.dp
    val sectionTitleSize = 14.sp
    val sectionTitleWeight = FontWeight.Medium
}

/**
 * gapDefault also tracks HeaderDimens.headerHeight, 34.
 */
object GapDimens {
    /**
     * Same source as InsetDimens.insetDefault, so both defaults stay equal.
     */
    val gapDefault = HeaderDimens.headerHeight
    val gapMedium = 16.dp
}
