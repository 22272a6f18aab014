/*
 * Builds the wallpaper settings screen as a bottom-sheet scaffold whose main column stacks four
 * headed sections: a scrolling row of solid-color chips, two galleries of wallpaper thumbnails and
 * an upload area. Its sheet is a small dialog with back, upload and delete rows. Every section
 * reads the same State<Wallpaper> to decide which item gets the active border. Taps only report a
 * wallpaper upward through onWallpaperSelected and never write that state here. The upload area
 * invites an upload until an uploaded wallpaper exists, then shows it with an edit button that
 * expands the sheet, and the sheet's back and delete rows collapse it again.
 */
package com.quavivan.browser.components.settings

import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.home.wallpaper.Wallpaper
import com.quavivan.browser.utils.compose.innerShadow
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.placeWithDivider
import com.quavivan.browser.utils.compose.textDimensionResource
import kotlinx.coroutines.launch

/**
 * Draws one chip per color in a horizontally scrolling Row, passing a Spacer of width `padding` to
 * placeWithDivider as the divider. The selected color is read from the State that was remembered
 * on first composition, so a different State instance passed later is ignored. Reading `.value`
 * during composition makes the carousel recompose when the selection changes. If the selection is
 * not a SolidColor, selectedColor is null and no chip gets a border.
 */
@Composable
fun ColorCarousel(
    modifier: Modifier = Modifier,
    colors: List<Color>,
    selectedWallpaperState: State<Wallpaper>,
    activeBorder: BorderStroke,
    itemSize: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_color_chip_size),
    padding: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_color_chip_padding),
    cornerRadius: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_color_chip_radius),
    onWallpaperSelected: (Wallpaper) -> Unit,
) {
    // Currently selected solid color, if any
    val selectedColor = (remember { selectedWallpaperState }.value as? Wallpaper.SolidColor)?.color
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The index supplied by placeWithDivider is not needed, because the match is made by color
        // value alone.
        placeWithDivider(colors, { Spacer(modifier = Modifier.width(padding)) }) { _, color ->
            // Color as an ARGB int
            val opaqueColor = color.toArgb()
            // Compares ARGB ints. For example, Color.Red gives 0xFFFF0000, and it matches only a
            // SolidColor built from that same int. If the list holds the same color twice, both
            // chips are outlined.
            val border = if (selectedColor == opaqueColor) activeBorder else null
            // The tap builds a new SolidColor from the chip's ARGB int, which is the same form
            // that the comparison above expects.
            ColorChip(
                color = color,
                border = border,
                width = itemSize,
                height = itemSize,
                cornerRadius = cornerRadius,
                onClick = { onWallpaperSelected(Wallpaper.SolidColor(color.toArgb())) },
            )
        }
    }
}

/**
 * Builds the chip's modifier chain from an empty Modifier and ends it by emitting a Surface with
 * no content, so the chip is just a filled rounded rectangle. The border is added only when one is
 * given, and it is applied before the size.
 */
@Composable
private fun ColorChip(
    color: Color,
    border: BorderStroke?,
    width: Dp,
    height: Dp,
    cornerRadius: Dp,
    onClick: () -> Unit,
) = with(Modifier) {
    // The border and the Surface share this one shape, so the outline follows the fill's rounded
    // corners.
    val shape = RoundedCornerShape(size = cornerRadius)

    this
        .let {
            if (border != null) it.border(border, shape)
            else it
        }
        .width(width)
        .height(height)
        .noRippleClickable { onClick() }
        .let {
            // Zero elevation keeps the chip flat; the color is the only thing the Surface draws.
            Surface(
                modifier = it,
                shape = shape,
                elevation = 0.dp,
                color = color,
            ) {}
        }
}

/**
 * A full-width-text Button whose label color depends on `enabled`. With the defaults, disabled
 * text is the primary text color at half alpha.
 */
@Composable
fun WallpaperButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    enabledTextColor: Color = Color.White,
    disabledTextColor: Color = colorResource(id = R.color.you_text_primary),
    disabledTextAlpha: Float = 0.5f,
    enabledBackgroundColor: Color = colorResource(id = R.color.you_primary),
    disabledBackgroundColor: Color = colorResource(id = R.color.you_background_button_disabled),
    cornerRadius: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_upload_button_corner_radius),
    fontSize: TextUnit = textDimensionResource(id = R.dimen.you_settings_wallpaper_upload_button_font_size),
    letterSpacing: TextUnit = textDimensionResource(
        id = R.dimen.you_settings_wallpaper_upload_button_letter_spacing,
        typedValue = true,
    ),
    onClick: () -> Unit,
) {
    val cornerShape = RoundedCornerShape(cornerRadius)
    // Only the background colors are overridden; Button itself chooses between them from
    // `enabled`.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = enabledBackgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
    )
    // Zero content padding lets the Text below span the whole button, so TextAlign.Center centers
    // it across the button's full width.
    Button(
        modifier = modifier,
        enabled = enabled,
        shape = cornerShape,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
        onClick = onClick,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            text = text,
            color = when(enabled) {
                // A disabled label keeps its hue but has its alpha replaced, for example 0.5f by
                // default.
                true -> enabledTextColor
                else -> disabledTextColor.copy(alpha = disabledTextAlpha)
            },
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = letterSpacing,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Renders the bottom-sheet body as a Surface with only its top corners rounded. Inside, a Column
 * holds a header row that acts as the back action, then upload and delete rows, then a tall
 * trailing spacer. Each row's callback is passed straight through, so collapsing the sheet is left
 * to the caller.
 */
@Composable
fun WallpaperDialog(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 15.dp,
    spacing: Dp = 10.dp,
    bottomSpacer: Dp = 150.dp,
    backgroundColor: Color = colorResource(id = R.color.fx_mobile_layer_color_1),
    useCoil: Boolean = true,
    onBack: () -> Unit,
    onUpload: () -> Unit,
    onDelete: () -> Unit,
) {
    val uploadText = stringResource(R.string.you_settings_wallpaper_dialog_upload)
    val deleteText = stringResource(R.string.you_settings_wallpaper_dialog_delete)
    val headerText = stringResource(R.string.you_settings_wallpaper_dialog_header)
    val fontSize = 14.sp
    val headerFontSize = 18.sp
    // Em-based spacing scales with each row's font size: -0.14sp at 14sp and -0.18sp at 18sp.
    val letterSpacing = (-0.01).em
    val backIconSize = 24.dp
    val textMargin = 15.dp
    val headerHorizontalMargin = 20.dp
    val iconSize = 16.dp
    val horizontalMargin = 25.dp
    Surface(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        color = backgroundColor,
        shape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A top gap equal to the corner radius keeps the header clear of the rounded corners.
            Spacer(modifier = Modifier.height(cornerRadius))
            // The header has zero vertical margin, so its height comes only from its icon and
            // text. Its larger icon and semi-bold font set it apart from the option rows.
            WallpaperDialogOption(
                icon = R.drawable.you_arrow,
                text = headerText,
                iconSize = backIconSize,
                textMargin = textMargin,
                verticalMargin = 0.dp,
                horizontalMargin = headerHorizontalMargin,
                fontSize = headerFontSize,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = letterSpacing,
                useCoil = useCoil,
                onClick = onBack,
            )
            Spacer(modifier = Modifier.height(spacing))
            // Passing `spacing` as the vertical margin pads the text above and below, which makes
            // each option row taller than the header.
            WallpaperDialogOption(
                icon = R.drawable.you_upload,
                text = uploadText,
                iconSize = iconSize,
                textMargin = textMargin,
                verticalMargin = spacing,
                horizontalMargin = horizontalMargin,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                useCoil = useCoil,
                onClick = onUpload,
            )
            WallpaperDialogOption(
                icon = R.drawable.you_trash,
                text = deleteText,
                iconSize = iconSize,
                textMargin = textMargin,
                verticalMargin = spacing,
                horizontalMargin = horizontalMargin,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                useCoil = useCoil,
                onClick = onDelete,
            )
            // Extra empty space below the last option; its height is the `bottomSpacer` parameter,
            // 150dp by default.
            Spacer(modifier = Modifier.height(bottomSpacer))
        }
    }
}

/**
 * Lays out one icon-and-text row. The painter is the receiver of `with`, so the Image refers to it
 * as this@with. isRowClickable decides whether the whole row or only the icon takes the click; the
 * three calls in this file all keep the default, making the full row clickable. Because the click
 * modifier comes before the horizontal padding, the padded margins also react to taps.
 */
@Composable
private fun WallpaperDialogOption(
    @DrawableRes icon: Int,
    text: String,
    textColor: Color = colorResource(id = R.color.you_text_primary),
    iconColor: Color = colorResource(id = R.color.you_icon_primary),
    iconSize: Dp,
    textMargin: Dp,
    verticalMargin: Dp,
    horizontalMargin: Dp,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
    letterSpacing: TextUnit,
    useCoil: Boolean = true,
    isRowClickable: Boolean = true,
    onClick: () -> Unit,
) = with(rememberPainter(icon = icon, useCoil = useCoil)) {
    // Either the whole row or only the icon reacts to clicks
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .let { if (isRowClickable) it.noRippleClickable(onClick) else it }
            .padding(horizontal = horizontalMargin),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Gets the click handler only when the row itself is not clickable, so the tap is never
        // attached twice. The tint recolors the icon to iconColor whatever its drawable colors
        // are.
        Image(
            modifier = Modifier
                .let { if (!isRowClickable) it.noRippleClickable(onClick) else it }
                .size(iconSize),
            painter = this@with,
            contentDescription = null,
            colorFilter = ColorFilter.tint(iconColor),
        )
        // The text's top and bottom padding is what sets the row's height when verticalMargin is
        // non-zero.
        Text(
            modifier = Modifier.padding(start = textMargin, top = verticalMargin, bottom = verticalMargin),
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = interFont,
            letterSpacing = letterSpacing,
        )
    }
}

/**
 * A circular, slightly elevated Surface of `size` that holds an icon of `imageSize` in its center.
 * Unlike the dialog icons, this icon carries a content description and is not tinted.
 */
@Composable
fun WallpaperEditButton(
    modifier: Modifier = Modifier,
    size: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_edit_icon_size),
    imageSize: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_edit_icon_image_size),
    backgroundColor: Color = colorResource(id = R.color.fx_mobile_layer_color_2),
    elevation: Dp = 1.dp,
    @DrawableRes icon: Int = R.drawable.you_pencil,
    iconContentDescription: String = stringResource(id = R.string.you_settings_wallpaper_edit_icon_description),
    useCoil: Boolean = true,
    onClick: () -> Unit,
) {
    // Whether Coil or a plain resource painter is used follows useCoil.
    val iconPainter = rememberPainter(icon = icon, useCoil = useCoil)
    Surface(
        modifier = modifier
            .size(size)
            .noRippleClickable { onClick() },
        shape = CircleShape,
        color = backgroundColor,
        elevation = elevation,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(imageSize),
                painter = iconPainter,
                contentDescription = iconContentDescription,
            )
        }
    }
}

/**
 * Shows the wallpapers in a LazyRow and outlines the selected one with activeBorder and all others
 * with inactiveBorder. The selection is found by comparing each wallpaper's string() with the
 * selected one's string(), and the first match wins. For example, with [X, Y, Z] and a selection
 * whose string matches Y, selectedIndex is 1. If nothing matches, the index is -1 and every
 * thumbnail gets the inactive border.
 */
@Composable
fun WallpaperGallery(
    modifier: Modifier = Modifier,
    wallpapers: List<Wallpaper>,
    selectedWallpaperState: State<Wallpaper>,
    activeBorder: BorderStroke,
    inactiveBorder: BorderStroke,
    spacing: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_image_spacing),
    onWallpaperSelected: (Wallpaper) -> Unit,
) {
    val selectedWallpaper = remember { selectedWallpaperState }
    // Recomputed on every composition from the current list and selection, so it always follows
    // the latest State value.
    var selectedIndex by remember { mutableStateOf(-1) }
    selectedIndex = wallpapers
        .map { wallpaper -> wallpaper.string() }
        .indexOf(selectedWallpaper.value.string())

    val cornerRadius = dimensionResource(id = R.dimen.you_settings_wallpaper_image_radius)
    val previewWidth = dimensionResource(id = R.dimen.you_settings_wallpaper_image_width)
    val previewHeight = dimensionResource(id = R.dimen.you_settings_wallpaper_image_height)

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f),
        ) {
            // indexOf uses equals, so items equal to each other resolve to the same first index
            // and are outlined together when that index is selected.
            items(wallpapers) { wallpaper ->
                val index = wallpapers.indexOf(wallpaper)
                val border = when (selectedIndex == index) {
                    true -> activeBorder
                    false -> inactiveBorder
                }
                WallpaperThumbnail(
                    wallpaper = wallpaper,
                    width = previewWidth,
                    height = previewHeight,
                    cornerRadius = cornerRadius,
                    border = border,
                    onClick = { onWallpaperSelected(wallpaper) },
                )
                // Each item emits its thumbnail followed by a Spacer of `spacing` width.
                Spacer(modifier = Modifier.width(spacing))
            }
        }
    }
}

/**
 * Sizes the modifier first, then adds the optional border and the click handler, and passes the
 * chain to a flat Card clipped to the same rounded shape. The wallpaper itself is drawn by
 * WallpaperPreview inside the Card.
 */
@Composable
private fun WallpaperThumbnail(
    wallpaper: Wallpaper,
    width: Dp,
    height: Dp,
    cornerRadius: Dp,
    border: BorderStroke?,
    onClick: () -> Unit,
) = with(Modifier) {
    val shape = RoundedCornerShape(cornerRadius)
    this
        .width(width = width)
        .height(height = height)
        .let {
            // A null border leaves the thumbnail without an outline; the uploader passes null when
            // its image is not selected.
            if (border != null) it.border(border, shape)
            else it
        }
        .noRippleClickable { onClick() }
        .let { modifier ->
            Card(
                modifier = modifier,
                shape = shape,
                elevation = 0.dp,
            ) {
                WallpaperPreview(wallpaper)
            }
        }
}

/**
 * Wires the scaffold. The main content shows the four sections in order: color, featured,
 * gradient, upload. The sheet starts hidden and appears only when the uploader's edit button
 * expands it. Selection, upload and deletion are all reported through callbacks, and this
 * component keeps only the sheet state and a coroutine scope.
 */
@Composable
fun WallpaperSettingsComponent(
    modifier: Modifier = Modifier,
    selectedWallpaper: State<Wallpaper>,
    featuredWallpapers: List<Wallpaper>,
    gradientWallpapers: List<Wallpaper>,
    uploadedWallpaper: Wallpaper?,
    wallpaperColors: List<Color>,
    wallpaperColorSwatchSize: Dp,
    activeBorderColor: Color = colorResource(id = R.color.you_outline_focus),
    inactiveBorderColor: Color = colorResource(id = R.color.you_outline_transparent),
    onWallpaperDeleted: () -> Unit,
    clearWallpaper: () -> Unit,
    onWallpaperUpload: () -> Unit,
    onWallpaperSelected: (Wallpaper) -> Unit,
) {
    // The sheet starts collapsed and animates over 150ms. Together with a zero peek height it
    // stays fully hidden until expand() is called.
    val state = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(
            initialValue = BottomSheetValue.Collapsed,
            animationSpec = tween(
                durationMillis = 150,
                easing = FastOutLinearInEasing,
            )
        ),
    )

    // expand() and collapse() are suspend functions, so click lambdas launch them in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    val headerMarginTop = dimensionResource(
        id = R.dimen.you_settings_wallpaper_header_margin_top
    )
    val headerMarginBottom = dimensionResource(
        id = R.dimen.you_settings_wallpaper_header_margin_bottom
    )
    val color = stringResource(id = R.string.you_settings_wallpaper_header_color)
    val featured = stringResource(id = R.string.you_settings_wallpaper_header_featured)
    val gradient = stringResource(id = R.string.you_settings_wallpaper_header_gradient)
    val upload = stringResource(id = R.string.you_settings_wallpaper_header_upload)

    // The width comes from a dimension resource and is shared by the chips, both galleries and the
    // uploaded thumbnail.
    val activeBorder = BorderStroke(
        width = dimensionResource(id = R.dimen.you_settings_wallpaper_border_stroke_width),
        color = activeBorderColor,
    )

    // Gallery thumbnails always draw a border, either this 1dp one or the active one. Chips and
    // the uploaded thumbnail draw none when they are not selected.
    val inactiveBorder = BorderStroke(
        width = 1.dp,
        color = inactiveBorderColor,
    )

    // One modifier instance gives all four section headers the same top and bottom margins.
    val headerModifier = Modifier
        .padding(
            top = headerMarginTop,
            bottom = headerMarginBottom,
        )

    // Delete reports the deletion, then calls clearWallpaper, and only then collapses the sheet.
    // Upload only forwards onWallpaperUpload and leaves the sheet open.
    BottomSheetScaffold(
        sheetContent = {
            WallpaperDialog(
                onBack = { coroutineScope.launch { state.bottomSheetState.collapse() } },
                onUpload = onWallpaperUpload,
                onDelete = {
                    onWallpaperDeleted()
                    clearWallpaper()
                    coroutineScope.launch { state.bottomSheetState.collapse() }
                },
            )
        },

        scaffoldState = state,
        sheetPeekHeight = 0.dp,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WallpaperHeader(headerModifier, color)
                // Only itemSize is overridden here, so the chip padding and corner radius come
                // from the carousel's own dimension defaults.
                ColorCarousel(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    colors = wallpaperColors,
                    selectedWallpaperState = selectedWallpaper,
                    activeBorder = activeBorder,
                    itemSize = wallpaperColorSwatchSize,
                    onWallpaperSelected = onWallpaperSelected,
                )

                WallpaperHeader(headerModifier, featured)
                WallpaperGallery(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    wallpapers = featuredWallpapers,
                    selectedWallpaperState = selectedWallpaper,
                    activeBorder = activeBorder,
                    inactiveBorder = inactiveBorder,
                    onWallpaperSelected = onWallpaperSelected,
                )

                WallpaperHeader(headerModifier, gradient)
                WallpaperGallery(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    wallpapers = gradientWallpapers,
                    selectedWallpaperState = selectedWallpaper,
                    activeBorder = activeBorder,
                    inactiveBorder = inactiveBorder,
                    onWallpaperSelected = onWallpaperSelected,
                )

                WallpaperHeader(headerModifier, upload)
                // The edit action is the only path in this component that expands the sheet.
                WallpaperUploader(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    uploadedWallpaper = uploadedWallpaper,
                    selectedWallpaperState = selectedWallpaper,
                    selectedBorder = activeBorder,
                    onWallpaperSelected = onWallpaperSelected,
                    onWallpaperEdit = { coroutineScope.launch { state.bottomSheetState.expand() } },
                    onUpload = onWallpaperUpload,
                )
            }
        }
    )
}

/**
 * A full-width, start-aligned, semi-bold section title whose size and letter spacing come from
 * dimension resources.
 */
@Composable
private fun WallpaperHeader(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(id = R.color.you_text_primary),
    fontSize: TextUnit = textDimensionResource(
        id = R.dimen.you_settings_wallpaper_title_font_size
    ),
    letterSpacing: TextUnit = textDimensionResource(
        id = R.dimen.you_settings_wallpaper_title_letter_spacing,
        typedValue = true,
    )
) = Text(
    modifier = modifier.fillMaxWidth(fraction = 1f),
    text = text,
    color = color,
    fontSize = fontSize,
    fontWeight = FontWeight.SemiBold,
    fontFamily = interFont,
    letterSpacing = letterSpacing,
    textAlign = TextAlign.Start,
)

/**
 * Draws a bordered, inner-shadowed card whose height is twice vMargin plus the thumbnail height.
 * For example, 8dp margins and a 100dp image give 116dp. When there is no uploaded wallpaper, the
 * whole card starts an upload on tap and shows an icon above a message. Otherwise it shows the
 * uploaded thumbnail with an edit button in its bottom-end corner.
 */
@Composable
fun WallpaperUploader(
    modifier: Modifier = Modifier,
    uploadedWallpaper: Wallpaper?,
    selectedWallpaperState: State<Wallpaper>,
    selectedBorder: BorderStroke,
    backgroundColor: Color = colorResource(id = R.color.fx_mobile_layer_color_2),
    borderColor: Color = colorResource(id = R.color.you_outline_transparent),
    shadowColor: Color = Color.Black,
    shadowAlpha: Float = LocalContext.current.let { context ->
        // The alpha is stored as a float value in dimens
        val value = TypedValue()
        // Passing true resolves references, and TypedValue.float then reads the raw data as a
        // float. This is why the alpha must be stored as a float-typed dimension resource.
        context.resources.getValue(
            R.dimen.you_settings_wallpaper_uploader_shadow_alpha,
            value,
            true,
        )
        value.float
    },
    shadowBlur: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_uploader_blur),
    shadowSpread: Dp = dimensionResource(id = R.dimen.you_settings_wallpaper_uploader_spread),
    useCoil: Boolean = true,
    onWallpaperSelected: (Wallpaper) -> Unit,
    onWallpaperEdit: () -> Unit,
    onUpload: () -> Unit
) {
    val vMargin = dimensionResource(id = R.dimen.you_settings_wallpaper_uploader_margin_vertical)
    val imageWidth = dimensionResource(id = R.dimen.you_settings_wallpaper_image_width)
    val imageHeight = dimensionResource(id = R.dimen.you_settings_wallpaper_image_height)
    val width = dimensionResource(id = R.dimen.you_settings_wallpaper_uploader_image_width)
    val height = dimensionResource(id = R.dimen.you_settings_wallpaper_uploader_image_height)
    val textMargin = dimensionResource(id = R.dimen.you_settings_wallpaper_uploader_message_margin_top)

    val editMarginBottom = dimensionResource(id = R.dimen.you_settings_wallpaper_edit_margin_bottom)
    val editMarginEnd = dimensionResource(id = R.dimen.you_settings_wallpaper_edit_margin_end)

    val cornerRadius = dimensionResource(id = R.dimen.you_settings_wallpaper_container_radius)
    val cornerShape = RoundedCornerShape(size = cornerRadius)
    val fontSize = textDimensionResource(id = R.dimen.you_settings_wallpaper_uploader_message_font_size)
    val letterSpacing = textDimensionResource(
        id = R.dimen.you_settings_wallpaper_uploader_message_letter_spacing,
        typedValue = true,
    )

    val uploadImageColor = colorResource(id = R.color.you_text_secondary)
    val tertiaryColor = colorResource(id = R.color.you_text_tertiary_alt)

    val message = stringResource(R.string.you_settings_wallpaper_uploader_message)
    val icon = rememberPainter(icon = R.drawable.you_image, useCoil = useCoil)

    // The card itself is clickable only before an upload; afterwards, taps are handled by the
    // thumbnail and the edit button.
    modifier
        .height(vMargin * 2 + imageHeight)
        .run { if (uploadedWallpaper == null) { this.noRippleClickable { onUpload() } } else this}
        .border(
            color = borderColor,
            width = 1.dp,
            shape = cornerShape,
        )
        .innerShadow(shadowColor, shadowAlpha, cornerRadius, shadowBlur, DpOffset.Zero, shadowSpread)
        .let { mod ->
            Card(
                modifier = mod,
                shape = cornerShape,
                backgroundColor = backgroundColor
            ) {
                // The uploaded branch; the Elvis operator below handles the null case.
                uploadedWallpaper?.let { wallpaper ->
                    // render user uploaded wallpaper view
                    Box(
                        modifier = Modifier.wrapContentSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Compares with ==, that is with equals, unlike the galleries, which
                        // compare string() values.
                        val borderStroke = when (uploadedWallpaper == selectedWallpaperState.value) {
                            true -> selectedBorder
                            false -> null
                        }
                        WallpaperThumbnail(
                            wallpaper = wallpaper,
                            width = imageWidth,
                            height = imageHeight,
                            cornerRadius = cornerRadius,
                            border = borderStroke,
                            onClick = { onWallpaperSelected(wallpaper) },
                        )
                        // Bottom-end alignment inside the Box, with end and bottom padding, places
                        // the button over the thumbnail's lower corner.
                        WallpaperEditButton(
                            modifier = Modifier
                                .padding(
                                    end = editMarginEnd,
                                    bottom = editMarginBottom
                                )
                                .align(Alignment.BottomEnd),
                            onClick = onWallpaperEdit,
                        )
                    }
                } ?: run {
                    // render default view before an image has been uploaded

                    ConstraintLayout {
                        // The references let the message be positioned relative to the icon.
                        val (pictureIcon, uploadMessage) = createRefs()
                        Image(
                            modifier = Modifier
                                .constrainAs(pictureIcon) {
                                    // Linking both start and end to the parent centers the icon
                                    // horizontally at the top.
                                    top.linkTo(anchor = parent.top)
                                    start.linkTo(anchor = parent.start)
                                    end.linkTo(anchor = parent.end)
                                }
                                .width(width)
                                .height(height),
                            painter = icon,
                            contentDescription = null,
                            contentScale = ContentScale.Inside,
                            colorFilter = ColorFilter.tint(uploadImageColor),
                        )

                        Text(
                            modifier = Modifier
                                .constrainAs(uploadMessage) {
                                    // The message sits textMargin below the icon and is centered
                                    // by the same start and end links.
                                    top.linkTo(
                                        anchor = pictureIcon.bottom,
                                        margin = textMargin
                                    )
                                    start.linkTo(anchor = parent.start)
                                    end.linkTo(anchor = parent.end)
                                },
                            text = message,
                            color = tertiaryColor,
                            fontSize = fontSize,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = interFont,
                            letterSpacing = letterSpacing,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
}

/**
 * Returns Coil's async painter with the drawable id as its model when useCoil is true, and
 * otherwise the synchronous painterResource. Every caller in this file passes its own useCoil flag
 * through, and each flag defaults to true.
 */
@Composable
fun rememberPainter(@DrawableRes icon: Int, useCoil: Boolean): Painter =
    if (useCoil) {
        rememberAsyncImagePainter(model = icon)
    } else {
        painterResource(id = icon)
    }
