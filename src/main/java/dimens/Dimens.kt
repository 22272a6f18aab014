/*
 * Holds the app's dimension values as Compose Dp and TextUnit values and FontWeights, grouped into
 * objects by screen or component, plus a few top-level values. Each entry is set directly, and no
 * entry here refers to another. Equal numbers in two places, such as Spacing.horizontal and
 * Paddings.horizontal at 16.dp, therefore change independently. Kotlin builds each object on first
 * access, and nothing here is mutable. Dp and TextUnit are not primitives or strings, so they
 * cannot be const, which is why the entries are plain vals.
 */
package dimens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Dimension tokens of the screens; each value fits what its name says it sizes.

object AgentBarDimens {
    val chooseAiIconSize = 24.dp
    val chooseAiPadding = 16.dp
    val edgeSpacerWidth = 8.dp
    val horizontalPadding = 16.dp
    val iconSize = 24.dp
    /**
     * This is a minimum, not a fixed height. With verticalPadding of 8.dp above and below, a 24.dp
     * icon needs only 40.dp, so the 56.dp floor sets the row height.
     */
    val itemMinHeight = 56.dp
    val itemSpacing = 8.dp
    val trailingIconSize = 24.dp
    val verticalPadding = 8.dp
}

object AnswerDimens {
    val contentPadding = 16.dp
    val contentTopSpacing = 16.dp
    val faviconBorderWidth = 1.dp
    val faviconOffsetX = 4.dp
    val faviconSize = 16.dp
    val faviconStackWidth = 40.dp
    val horizontalPadding = 16.dp
    val sectionSpacing = 8.dp
    val sourcesHorizontalPadding = 16.dp
    val sourcesVerticalPadding = 8.dp
    val suggestionSpacing = 8.dp
}

object AppDimens {
    val contentPadding = 16.dp
    val queryBarButtonSize = 36.dp
    val sectionSpacing = 8.dp
    val space6 = 8.dp
    val squircleMedium = 12.dp
}

object AttachedFileDimens {
    val contentPadding = 16.dp
    /**
     * Text sizes use sp, so they grow with the user's font scale while the dp sizes around them do
     * not. At 14.sp with a 20.sp line height, each line is about 1.43 times the font size.
     */
    val extensionFontSize = 14.sp
    val extensionLineHeight = 20.sp
    val iconContainerCornerRadius = 12.dp
    val iconContainerSize = 24.dp
    val iconHeight = 24.dp
    val iconWidth = 24.dp
    /**
     * minWidth of 120.dp and maxWidth of 280.dp bound the attached file's width; keep the minimum
     * at or below the maximum when editing either.
     */
    val maxWidth = 280.dp
    val minWidth = 120.dp
    val nameFontSize = 14.sp
    val nameLineHeight = 20.sp
}

object AttachedImageDimens {
    val size = 56.dp
}

object AttachedItemDimens {
    val closeButtonBorderWidth = 1.dp
    val closeButtonOffset = 4.dp
    /**
     * A 20.dp closeIconSize inside this 36.dp button leaves 16.dp, which is 8.dp on each side when
     * centred.
     */
    val closeButtonSize = 36.dp
    val closeIconSize = 20.dp
}

object AttachmentDimens {
    val closeButtonPadding = 16.dp
    val cornerRadius = 12.dp
    val loaderStrokeWidth = 2.dp
}

object AvatarSize {
    val header = 32.dp
}

object BannerDimens {
    /**
     * A 24.dp dismissIconSize centred in this 36.dp button leaves 6.dp on each side.
     */
    val dismissButtonSize = 36.dp
    val dismissIconSize = 24.dp
    val fontSize = 14.sp
    /**
     * FontWeight.Medium is weight 500 in Compose.
     */
    val fontWeight = FontWeight.Medium
    val lineHeight = 20.sp
    val padding = 16.dp
}

object BarDimens {
    val height = 56.dp
}

object BorderWidth {
    val thin = 1.dp
}

object ButtonDimens {
    val iconSize = 24.dp
    val spacingMedium = 8.dp
}

object ButtonSize {
    val height = 48.dp
}

object CheckboxDimens {
    val borderWidth = 1.dp
    val cornerRadius = 12.dp
    val padding = 16.dp
}

object CitationDimens {
    val cornerRadius = 12.dp
    val horizontalPadding = 16.dp
    val minSize = 24.dp
    val outerPadding = 16.dp
    val verticalPadding = 8.dp
}

object CornerRadius {
    val avatar = 20.dp
}

object Corners {
    val prompt = 16.dp
    val tooltip = 8.dp
}

/**
 * design.CornerRadii.alert reads alertCorner, so changing alertCorner also changes that radius.
 * Several entries hold equal values under two names, such as progressIndicatorSize and
 * progressSize at 40.dp, and each must be edited on its own.
 */
object Dimens {
    val agentIconSize = 24.dp
    val alertButtonPadding = 16.dp
    val alertCorner = 12.dp
    val alertInnerPadding = 16.dp
    val alertSpacing = 8.dp
    val alertSpacingSmall = 4.dp
    val alertTopPadding = 16.dp
    val blockSpacing = 8.dp
    val blockTopPadding = 16.dp
    val blockquoteBarCornerRadius = 12.dp
    val blockquoteBarWidth = 1.dp
    val blockquoteSpacing = 8.dp
    val bulletSpacing = 8.dp
    val buttonCorner = 12.dp
    val buttonHeight = 48.dp
    val buttonsMaxWidth = 600.dp
    val buttonsTopSpacing = 16.dp
    val closeButtonPadding = 16.dp
    val closeButtonSize = 36.dp
    val closeIconSize = 20.dp
    val contentBottom = 16.dp
    val contentTop = 16.dp
    val horizontalPadding = 16.dp
    val indicatorTopSpacing = 16.dp
    val logoEndPadding = 8.dp
    val logoSize = 32.dp
    val menuIconSize = 24.dp
    val micButtonSize = 36.dp
    val micIconExtent = 24.dp
    val micIconSize = 24.dp
    val progressIndicatorSize = 40.dp
    val progressSize = 40.dp
    val progressStrokeWidth = 2.dp
    val screenPadding = 16.dp
    val sheetBottomPadding = 16.dp
    val sheetCornerRadius = 12.dp
    val sheetPadding = 16.dp
    val skipButtonTop = 16.dp
    val spacing = 8.dp
    val spacingMedium = 8.dp
    val spacingSmall = 4.dp
    val subStepHorizontalOverflow = 4.dp
    val subStepVerticalOffset = 4.dp
    val tableCellPaddingHorizontal = 16.dp
    val tableCellPaddingVertical = 8.dp
    val tableCornerRadius = 12.dp
    val tableMaxCellWidth = 240.dp
    val turnSpacing = 8.dp
    val questionAnswerSpacing = 8.dp
    val queryFontSize = 14.sp
    val queryFontWeight = FontWeight.Medium
    val queryLineHeight = 20.sp
    val queryBarVerticalPadding = 8.dp
    val queryBarHorizontalPadding = 8.dp
    val paddingSmall = 8.dp
    val fiftyPercent = 24.dp
    val uniform = 12.dp
    val zero = 0.dp
    val bottomPadding = 8.dp
    val buttonSize = 20.dp
    val iconSize = 20.dp
    val bulletIconContainerSize = 8.dp
    val bulletIconSize = 20.dp
    val bulletIconSpacing = 8.dp
    val bulletTextSpacing = 8.dp
    val buttonCornerRadius = 12.dp
    val priceFontSize = 14.sp
    val billingPeriodFontSize = 14.sp
    val savingsLineHeight = 20.sp
    val cardBorderWidth = 1.dp
    val cardCornerRadius = 12.dp
    val cardHorizontalPadding = 8.dp
    val cardVerticalPadding = 8.dp
    val labelFontSize = 14.sp
    val labelLineHeight = 20.sp
    val cardItemSpacing = 8.dp
    val priceLineHeight = 20.sp
    val savingsFontSize = 14.sp
    val bannerCornerRadius = 12.dp
    val bannerHorizontalPadding = 8.dp
    val bannerVerticalPadding = 8.dp
    val bannerFontSize = 14.sp
    val bannerFontWeight = FontWeight.Medium
    val bannerLineHeight = 20.sp
}

object ElevationDimens {
    val bottomSheet = 8.dp
}

object Elevations {
    val alert = 6.dp
    val drawer = 8.dp
}

object ErrorBannerDimens {
    val buttonCornerRadius = 12.dp
    val buttonHorizontalPadding = 16.dp
    val buttonVerticalPadding = 8.dp
    val cornerRadius = 12.dp
    val horizontalPadding = 16.dp
    val iconSize = 24.dp
    val spacing = 8.dp
    val verticalPadding = 8.dp
}

object ForceUpdateDimens {
    val bottomPadding = 16.dp
    val horizontalPadding = 16.dp
    val imageSize = 160.dp
    val textSpacing = 8.dp
    val topPadding = 16.dp
}

object HeaderDimens {
    /**
     * An iconSize of 24.dp centred in this 36.dp button leaves 6.dp on each side.
     */
    val buttonSize = 36.dp
    val horizontalPadding = 16.dp
    val iconSize = 24.dp
    val itemSpacing = 8.dp
    val verticalPadding = 8.dp
}

object HeightDimens {
    val label = 16.dp
}

object IconDimens {
    val label = 16.dp
}

/**
 * IconSize.medium is 24.dp, while IconSizes holds 16.dp header icons. The two object names differ
 * by one letter, so check the import.
 */
object IconSize {
    val large = 32.dp
    val medium = 24.dp
}

object IconSizes {
    val headerAction = 16.dp
    val headerIndicator = 16.dp
}

object InlineBannerDimens {
    val cornerRadius = 12.dp
    val iconSize = 24.dp
    val padding = 16.dp
    val spacing = 8.dp
}

object LayoutDimens {
    /**
     * TOP_PADDING and TopPadding are separate 16.dp values. A call site gets whichever name it
     * spells, and editing one leaves the other unchanged.
     */
    val TOP_PADDING = 16.dp
    val TopPadding = 16.dp
    val graphicMaxHeight = 240.dp
}

object Margins {
    val alertPadding = 16.dp
}

object NullStateDimens {
    /**
     * A logoWidth of 96.dp by a logoHeight of 32.dp keeps a 3:1 ratio. Sizes and the top-level
     * LogoWidth and LogoHeight repeat the same pair, so all three must change together for logos
     * to stay alike.
     */
    val logoHeight = 32.dp
    val logoSpacing = 32.dp
    val logoWidth = 96.dp
    val titleFontSize = 20.sp
    /**
     * A 28.sp line height over a 20.sp title is 1.4 times the font size.
     */
    val titleLineHeight = 28.sp
}

object NullStateV4Dimens {
    val contentPadding = 16.dp
}

object Paddings {
    val buttonLabel = 16.dp
    val footerBottom = 16.dp
    val headerVertical = 8.dp
    val horizontal = 16.dp
    val stackedFaviconPadding = 8.dp
}

object ProButtonSize {
    val height = 48.dp
    val width = 120.dp
}

object QueryDimens {
    val cornerRadius = 12.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
}

object QuestionDimens {
    val attachmentSpacing = 8.dp
    val attachmentsTopSpacing = 16.dp
    val avatarSize = 32.dp
    val horizontalSpacing = 16.dp
}

object Radii {
    val button = 12.dp
    val control = 8.dp
    val medium = 12.dp
}

/**
 * Radii.button is 12.dp but Radius.button is 24.dp. The near-identical object names mean the
 * import decides which one a call site gets.
 */
object Radius {
    val button = 24.dp
    val card = 16.dp
    val large = 16.dp
    val medium = 12.dp
    val menuCorner = 12.dp
    val icon = 20.dp
}

object RadiusDimens {
    val label = 16.dp
}

object SheetDimens {
    val topPadding = 16.dp
}

/**
 * Mixes sizes, spacings and corner radii. button and buttonSize are both 36.dp and change
 * separately.
 */
object Sizes {
    val agentNameMaxWidth = 280.dp
    val button = 36.dp
    val buttonSize = 36.dp
    val favicon = 16.dp
    val icon = 16.dp
    val iconSize = 24.dp
    val listTopSpacing = 16.dp
    val logoHeight = 32.dp
    val logoWidth = 96.dp
    val menuMaxWidth = 280.dp
    val menuOffset = 4.dp
    val menuShadowElevation = 8.dp
    val queryBarCornerRadius = 12.dp
    val queryBarRowHeight = 56.dp
    val stopButtonCornerRadius = 12.dp
    val listBottomSpacing = 8.dp
    val spacingTop = 8.dp
    val spacingBottom = 8.dp
    val corner = 12.dp
    val spacingSmall = 8.dp
}

/**
 * The general steps run extraSmall 4.dp, small 8.dp, medium 12.dp, large 16.dp and extraLarge
 * 24.dp. The other entries are named for one use, and many repeat 8.dp or 16.dp.
 */
object Spacing {
    val attachedItemPadding = 16.dp
    val bottomPadding = 16.dp
    val buttonHorizontal = 16.dp
    val buttonSpacing = 8.dp
    val cardPadding = 16.dp
    val contentPadding = 16.dp
    val contentTop = 16.dp
    val cornerRadius = 12.dp
    val dividerThickness = 1.dp
    val extraLarge = 24.dp
    val extraSmall = 4.dp
    val formTopPadding = 16.dp
    val gap = 8.dp
    val headerBottomPadding = 16.dp
    val horizontal = 16.dp
    val horizontalPadding = 16.dp
    val iconSize = 20.dp
    val itemGap = 8.dp
    val itemSpacing = 8.dp
    val large = 16.dp
    val medium = 12.dp
    val promptEdge = 16.dp
    val promptTop = 16.dp
    val sheetHorizontalPadding = 16.dp
    val sidePadding = 16.dp
    val small = 8.dp
    val tooltipMargin = 16.dp
    val tooltipPadding = 16.dp
    val verticalPadding = 8.dp
    val dismissIconPadding = 8.dp
    val headerGap = 8.dp
    val menuBottomPadding = 8.dp
    val pillSpacing = 8.dp
    val pillTextGap = 8.dp
    val sourcesStartPadding = 8.dp
    val sourcesTextPaddingHorizontal = 8.dp
    val rowPadding = 8.dp
    val lineGap = 8.dp
}

object SpacingDimens {
    val labelHorizontal = 16.dp
}

object Spacings {
    val popupOffset = 4.dp
    val titleHorizontal = 16.dp
    val titleIcon = 16.dp
}

object TabBarDimens {
    val height = 56.dp
}

object TextFieldDimens {
    val height = 48.dp
}

object UploadButtonsVisibility {
    val bottomBarHeight = 56.dp
    val iconButtonSize = 24.dp
    val topBarHeight = 56.dp
}

/**
 * These top-level values sit outside every object and are imported by name. The two button heights
 * are 36.dp, shorter than the 48.dp ButtonSize.height.
 */
val SignInButtonHeight = 36.dp
val GetYouProButtonHeight = 36.dp
val LogoWidth = 96.dp
val LogoHeight = 32.dp
val HeaderVerticalPadding = 8.dp

/**
 * design.IndicatorDimens declares the same two 8.dp values under the same name. Which one a file
 * reads depends on its import, and the two change separately.
 */
object IndicatorDimens {
    val dotSize = 8.dp
    val spacing = 8.dp
}
