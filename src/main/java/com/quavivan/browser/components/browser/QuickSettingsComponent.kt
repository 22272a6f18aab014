/*
 * Renders a quick-settings panel for the current site as a small screen switcher driven by a
 * QuickSettingsState value that the caller owns. QuickSettingsComponent resolves the shared colors
 * once and then picks one layout per state. The Normal overview has title, connection, cookies,
 * tracker-protection and permissions rows, and the other states show a Cookies page with usage and
 * a delete action, a confirmation step, or connection details. Rows never change state themselves:
 * each tap calls onChangeState with the next state, and the caller must recompose with that value
 * for the screen to move. Cookie clearing goes through onClearCookies, whose completion callback
 * returns to the Cookies page and then asks for fresh cookie figures.
 */
package com.quavivan.browser.components.browser

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.annotated
import com.quavivan.browser.utils.compose.bold
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.normal
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource
import com.quavivan.browser.utils.toSimpleUrl
import mozilla.components.support.ktx.util.URLStringUtils
import org.mozilla.fenix.databinding.YouQuickSettingsPermissionsBinding
import org.mozilla.fenix.settings.quicksettings.WebsiteInfoState

/**
 * Stateless: every value shown and every transition comes from parameters. The wired transitions
 * are Normal to Connection or Cookies, Cookies back to Normal or on to ConfirmationDialog,
 * ConfirmationDialog back to Cookies, and Connection back to Normal. useCoil is forwarded
 * unchanged to each row and sub-component that takes it.
 */
@Composable
fun QuickSettingsComponent(
    modifier: Modifier = Modifier,
    state: QuickSettingsState,
    title: String?,
    url: String,
    secure: Boolean,
    etpEnabled: Boolean,
    cookieCount: Int,
    cookieStorageBytes: Int,
    blockedTrackers: Int,
    connectionState: WebsiteInfoState,
    useCoil: Boolean = true,
    onOpenProtectionDetails: () -> Unit,
    onSiteProtectionEnabledChange: (Boolean) -> Unit,
    onNavigateToCookieSettings: () -> Unit,
    onClearCookies: (tab: String?, onComplete: () -> Unit) -> Unit,
    onChangeState: (newState: QuickSettingsState) -> Unit,
    updateCookies: () -> Unit,
    bindPermissionsView: (YouQuickSettingsPermissionsBinding) -> Unit,
    updatePermissionsView: () -> Unit,
) {
    // Colors are resolved once here and passed down as parameters, so none of the rows below reads
    // a color resource itself; changing a row's color means changing which of these values the
    // call site passes.
    val textPrimary = colorResource(id = R.color.you_text_primary)
    val textSecondary = colorResource(id = R.color.you_text_secondary)
    val primary = colorResource(id = R.color.you_primary)
    val layerColor = colorResource(id = R.color.fx_mobile_layer_color_1)
    val border = colorResource(id = R.color.you_border)
    val icon = colorResource(id = R.color.you_icon_primary)
    // Each row gets its own top padding instead of the Column using an arrangement gap, so the
    // first row of a page can use a different offset (titleMarginTop or cookieInfoMarginTop) from
    // the rows after it (itemSpacing).
    val titleMarginTop = dimensionResource(id = R.dimen.you_quick_settings_title_row_margin_top)
    val itemSpacing = dimensionResource(id = R.dimen.you_quick_settings_row_spacing)
    val permissionMarginTop = dimensionResource(id = R.dimen.you_quick_settings_permissions_margin_top)
    val cookieRowMarginBottom = dimensionResource(id = R.dimen.you_quick_settings_cookie_row_margin_bottom)
    val cookieInfoMarginTop = dimensionResource(id = R.dimen.you_quick_settings_cookie_info_row_margin_top)
    val usageMarginTop = dimensionResource(id = R.dimen.you_quick_settings_cookie_usage_row_margin_top)
    val usageMarginBottom = dimensionResource(id = R.dimen.you_quick_settings_cookie_usage_row_margin_bottom)

    // wrapContentHeight lets each page set the panel's height, so switching state resizes the
    // Surface to the new page's content.
    Surface(
        modifier = modifier.wrapContentHeight(),
        color = layerColor
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Only the four listed states produce content; any other QuickSettingsState value
            // leaves the Column empty inside the Surface.
            when (state) {
                // Leaving this branch removes the permissions AndroidView from composition, so
                // returning from another page inflates a fresh binding and calls
                // bindPermissionsView on it again. updatePermissionsView is called from the view's
                // update callback, which Compose runs after creation and on later updates.
                QuickSettingsState.Normal -> {
                    QuickSettingsTitleRow(
                        modifier = Modifier.padding(top = titleMarginTop),
                        url = url,
                        title = title,
                        primaryTextColor = textPrimary,
                        backgroundColor = layerColor,
                        borderColor = border,
                        useCoil = useCoil
                    )

                    // Tapping anywhere in the connection row moves to the Connection page; secure
                    // only picks the padlock and label here.
                    QuickSettingsConnectionRow(
                        modifier = Modifier.padding(top = itemSpacing),
                        secure = secure,
                        primaryTextColor = textPrimary,
                        backgroundColor = layerColor,
                        iconColor = textSecondary,
                        useCoil = useCoil,
                        onClick = { onChangeState(QuickSettingsState.Connection) }
                    )

                    // The overview's cookies row shows no figures; cookieCount and
                    // cookieStorageBytes appear only on the Cookies page.
                    QuickSettingsCookiesRow(
                        modifier = Modifier.padding(top = itemSpacing),
                        primaryTextColor = textPrimary,
                        iconColor = icon,
                        secondaryTextColor = textSecondary,
                        backgroundColor = layerColor,
                        useCoil = useCoil,
                        onClick = { onChangeState(QuickSettingsState.Cookies) },
                    )

                    // The switch shows etpEnabled and reports toggles through
                    // onSiteProtectionEnabledChange, so it flips only after the caller passes the
                    // new value back. The tracker details line under it appears only when
                    // blockedTrackers is above zero.
                    QuickSettingsEtpRow(
                        modifier = Modifier.padding(top = itemSpacing),
                        etpEnabled = etpEnabled,
                        blockedTrackers = blockedTrackers,
                        primaryTextColor = textPrimary,
                        secondaryTextColor = textSecondary,
                        backgroundColor = layerColor,
                        primaryColor = primary,
                        iconColor = icon,
                        useCoil = useCoil,
                        onOpenProtectionDetails = onOpenProtectionDetails,
                        onSiteProtectionEnabledChange = onSiteProtectionEnabledChange,
                    )

                    // Site permissions are rendered by the legacy view-based layout.
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = permissionMarginTop),
                        factory = { context ->
                            YouQuickSettingsPermissionsBinding.inflate(LayoutInflater.from(context))
                                .also { bindPermissionsView(it) }
                                .root
                        },
                        update = { updatePermissionsView() }
                    )

                    // Bottom gap after the permissions view; it reuses the cookie row's
                    // bottom-margin dimension.
                    Spacer(modifier = Modifier.height(cookieRowMarginBottom))
                }

                // The title row is repeated so the site stays identified on this page. The back
                // arrow in the info row returns to Normal, and the trash icon in the usage row
                // opens the confirmation step.
                QuickSettingsState.Cookies -> {
                    QuickSettingsTitleRow(
                        modifier = Modifier.padding(top = titleMarginTop),
                        url = url,
                        title = title,
                        primaryTextColor = textPrimary,
                        backgroundColor = layerColor,
                        borderColor = border,
                        useCoil = useCoil
                    )

                    QuickSettingsCookieInfoRow(
                        modifier = Modifier.padding(top = cookieInfoMarginTop),
                        primaryTextColor = textPrimary,
                        primaryColor = primary,
                        secondaryTextColor = textSecondary,
                        backgroundColor = layerColor,
                        iconColor = icon,
                        useCoil = useCoil,
                        onClick = { onChangeState(QuickSettingsState.Normal) },
                        onNavigateToCookieSettings = onNavigateToCookieSettings
                    )

                    // The cookie figures are only formatted here, never refreshed; after a clear,
                    // updateCookies is what lets the caller supply new values.
                    QuickSettingsCookieUsageRow(
                        modifier = Modifier.padding(
                            top = usageMarginTop,
                            bottom = usageMarginBottom
                        ),
                        cookieCount = cookieCount,
                        cookieStorageBytes = cookieStorageBytes,
                        primaryTextColor = textPrimary,
                        backgroundColor = layerColor,
                        iconColor = icon,
                        primaryColor = primary,
                        useCoil = useCoil,
                        onClick = { onChangeState(QuickSettingsState.ConfirmationDialog) },
                    )
                }

                QuickSettingsState.ConfirmationDialog -> {
                    // Arguments are positional. The first callback returns to Cookies without
                    // clearing anything. The second receives a host value and forwards it as the
                    // tab argument of onClearCookies.
                    CookieDeletionConfirmationComponent(
                        url,
                        textPrimary,
                        layerColor,
                        border,
                        primary,
                        { onChangeState(QuickSettingsState.Cookies) },
                        { host ->
                            onClearCookies(host) {
                                // Runs only when onClearCookies invokes its completion callback;
                                // if it never does, the screen stays on the confirmation step. The
                                // state switches first, then updateCookies asks the caller for the
                                // new figures to show on the Cookies page.
                                onChangeState(QuickSettingsState.Cookies)
                                updateCookies()
                            }
                        },
                    )
                }

                QuickSettingsState.Connection -> {
                    // This page gets only connectionState, the icon color and a back callback to
                    // Normal; secure is not passed here.
                    ConnectionDetailsComponent(
                        connectionState,
                        icon,
                        useCoil,
                        { onChangeState(QuickSettingsState.Normal) }
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Draws a drawable centered in a square slot of you_quick_settings_icon_size, with the image
 * itself sized by width and height. For example, a 12dp-wide image in a 24dp slot leaves 6dp of
 * empty space on each side before the margins. The defaults read dimension resources, which works
 * because default expressions of a composable are evaluated in composition.
 */
@Composable
fun QuickSettingsIconContainer(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    width: Dp,
    height: Dp,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    startMargin: Dp = dimensionResource(id = R.dimen.you_quick_settings_row_margin_horizontal),
    endMargin: Dp = dimensionResource(id = R.dimen.you_quick_settings_icon_margin_end),
    useCoil: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val painter = rememberPainter(icon, useCoil)
    val iconSize = dimensionResource(id = R.dimen.you_quick_settings_icon_size)
    // Padding comes before size, so the slot's outer width is startMargin + iconSize + endMargin
    // while the content box stays iconSize square.
    val sizedModifier = modifier
        .padding(
            start = startMargin,
            end = endMargin
        )
        .size(iconSize)

    // No click handler is attached when onClick is null. Otherwise the handler is appended after
    // sizing, so taps register inside the iconSize box and not on the margins.
    val iconModifier = onClick?.let { click -> sizedModifier.noRippleClickable { click() } } ?: sizedModifier

    Box(
        modifier = iconModifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .width(width)
                .height(height),
            colorFilter = colorFilter
        )
    }
}

/**
 * Shows the site icon and a one-line title on the panel background, padded on both sides by the
 * row's horizontal margin.
 */
@Composable
internal fun QuickSettingsTitleRow(
    modifier: Modifier = Modifier,
    url: String,
    title: String?,
    primaryTextColor: Color,
    backgroundColor: Color,
    borderColor: Color,
    useCoil: Boolean = true,
) {
    // The url is shown only when title is null or empty, after URLStringUtils.toDisplayUrl and
    // toSimpleUrl. A title made only of spaces is not empty, so it is kept as is.
    val plainTitle = (if (title.isNullOrEmpty()) URLStringUtils.toDisplayUrl(url)
        .toSimpleUrl() else title).toString()

    val iconStartMargin = dimensionResource(id = R.dimen.you_quick_settings_row_margin_horizontal)
    val titleMarginStart = dimensionResource(id = R.dimen.you_quick_settings_icon_margin_end)
    val iconSize = dimensionResource(id = R.dimen.you_quick_settings_icon_size)
    val iconRadius = dimensionResource(id = R.dimen.you_quick_settings_icon_radius)
    val textSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val textSize = textDimensionResource(R.dimen.you_quick_settings_url_font_size, false)

    Row(
        modifier = modifier
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(horizontal = iconStartMargin),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // usePlaceholder is the inverse of useCoil. The description is plainTitle plus " icon", so
        // a title of News gives "News icon", and the url fallback is used the same way.
        SiteIcon(
            url = url,
            iconDescription = "$plainTitle icon",
            iconSize = iconSize,
            cornerSize = iconRadius,
            backupBackground = backgroundColor,
            borderColor = borderColor,
            usePlaceholder = !useCoil
        )

        // Single line with ellipsis, so a long title or url is cut at the end instead of making
        // the row taller.
        Text(
            text = plainTitle,
            modifier = Modifier.padding(
                start = titleMarginStart,
            ),
            color = primaryTextColor,
            fontSize = textSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = textSpacing,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Whole-row tap target. The padlock drawable and the label both follow secure, and the padlock and
 * arrow share iconColor, which the caller sets to the secondary text color.
 */
@Composable
private fun QuickSettingsConnectionRow(
    modifier: Modifier = Modifier,
    secure: Boolean,
    primaryTextColor: Color,
    backgroundColor: Color,
    iconColor: Color,
    useCoil: Boolean = true,
    onClick: () -> Unit,
) {
    val connectionLabel = if (secure) {
        stringResource(id = R.string.you_quick_settings_connection_secure)
    } else {
        stringResource(id = R.string.you_quick_settings_connection_insecure)
    }

    // This arrow description string is also reused by the cookies row.
    val connectionArrowText =
        stringResource(id = R.string.you_quick_settings_connection_arrow_content_description)

    val arrowIconPainter = rememberPainter(R.drawable.you_right_arrow_rounded, useCoil)
    val arrowIconWidth = dimensionResource(id = R.dimen.you_quick_settings_arrow_icon_width)
    val arrowIconHeight = dimensionResource(id = R.dimen.you_quick_settings_arrow_icon_height)
    val padlockIconWidth = dimensionResource(id = R.dimen.you_quick_settings_padlock_icon_width)
    val padlockIconHeight = dimensionResource(id = R.dimen.you_quick_settings_padlock_icon_height)
    val arrowRowMarginEnd = dimensionResource(id = R.dimen.you_quick_settings_arrow_row_margin_end)
    val textSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val textSize = textDimensionResource(R.dimen.you_quick_settings_title_font_size, false)

    // noRippleClickable comes after the end padding, so the trailing margin is outside the tap
    // area.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(end = arrowRowMarginEnd)
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QuickSettingsIconContainer(
            icon = if (secure) R.drawable.you_padlock_long else R.drawable.you_padlock_long_broken,
            width = padlockIconWidth,
            height = padlockIconHeight,
            colorFilter = ColorFilter.tint(iconColor),
            useCoil = useCoil
        )

        Text(
            text = connectionLabel,
            color = primaryTextColor,
            fontSize = textSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = textSpacing,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The weighted spacer takes whatever width is left, pushing the arrow to the row's
        // trailing edge whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = arrowIconPainter,
            contentDescription = connectionArrowText,
            modifier = Modifier
                .width(arrowIconWidth)
                .height(arrowIconHeight),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}

/**
 * Header of the Cookies page: a back arrow that calls onClick, a title, and a description whose
 * trailing link calls onNavigateToCookieSettings. The targets are separate, so the arrow never
 * opens settings and a tap on the description outside the link does nothing.
 */
@Composable
private fun QuickSettingsCookieInfoRow(
    modifier: Modifier = Modifier,
    primaryTextColor: Color,
    primaryColor: Color,
    secondaryTextColor: Color,
    backgroundColor: Color,
    iconColor: Color,
    useCoil: Boolean = true,
    onClick: () -> Unit,
    onNavigateToCookieSettings: () -> Unit
) {
    val arrowHorizontalMargin = dimensionResource(id = R.dimen.you_quick_settings_text_row_margin_end)
    val arrowWidth = dimensionResource(id = R.dimen.you_quick_settings_back_icon_width)
    val arrowHeight = dimensionResource(id = R.dimen.you_quick_settings_back_icon_height)
    val textSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val textDescriptionSpacing = textDimensionResource(R.dimen.you_quick_settings_description_letter_spacing, true)
    val titleTextSize = textDimensionResource(R.dimen.you_quick_settings_title_font_size, false)
    val descriptionTextSize = textDimensionResource(R.dimen.you_quick_settings_description_font_size, false)
    val cookieTitle = stringResource(id = R.string.you_quick_settings_clear_cookies_title)
    val cookieDescription = stringResource(id = R.string.you_quick_settings_clear_cookies_description)
    val cookieLink = stringResource(id = R.string.you_quick_settings_clear_cookies_link)
    // The outer span styles the whole description. The nested span only recolors the link and
    // inherits size, font and spacing from the outer one. The result is the description, one
    // space, then the link text.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = secondaryTextColor,
                fontSize = descriptionTextSize,
                fontWeight = FontWeight.Normal,
                fontFamily = interFont,
                letterSpacing = textDescriptionSpacing
            )
        ) {
            normal(cookieDescription)
            append(' ')
            withStyle(SpanStyle(color = primaryColor)) {
                annotated(cookieLink)
            }
        }
    }
    // The click handler below reacts only where an annotation under this tag covers the tapped
    // offset, so the link responds only if annotated tags its text with this same value.
    val clickableTag = "clickable"

    // Top alignment keeps the arrow level with the title when the description wraps onto several
    // lines.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(end = arrowHorizontalMargin),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        QuickSettingsIconContainer(
            icon = R.drawable.you_arrow,
            width = arrowWidth,
            height = arrowHeight,
            colorFilter = ColorFilter.tint(iconColor),
            useCoil = useCoil,
            onClick = onClick
        )

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = cookieTitle,
                color = primaryTextColor,
                fontSize = titleTextSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = interFont,
                letterSpacing = textSpacing,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Only taps on the annotated link open the cookie settings.
            ClickableText(
                text = text,
                onClick = { offset ->
                    text.getStringAnnotations(clickableTag, offset, offset).firstOrNull()?.let {
                        // Any annotation under the tag at the tapped offset triggers navigation;
                        // its value is not read.
                        onNavigateToCookieSettings()
                    }
                }
            )
        }
    }
}

/**
 * Shows cookieCount and a readable storage size, with a trash icon that calls onClick. Sizes use
 * decimal steps of 1,000, not 1,024.
 */
@Composable
private fun QuickSettingsCookieUsageRow(
    modifier: Modifier = Modifier,
    cookieCount: Int,
    cookieStorageBytes: Int,
    primaryTextColor: Color,
    backgroundColor: Color,
    iconColor: Color,
    primaryColor: Color,
    useCoil: Boolean = true,
    onClick: () -> Unit,
) {
    // Examples: 512 gives "512 B", 1,500 gives "1.5 kB", and 2,345,678 gives "2.3 MB". Larger
    // values stay in MB, so 1,500,000,000 gives "1500.0 MB", and a negative value falls into the
    // first branch. The kB and MB branches format with the default locale, so the decimal
    // separator may be a comma.
    var convertSize = when {
        cookieStorageBytes < 1_000 -> {
            "$cookieStorageBytes B"
        }

        cookieStorageBytes < 1_000_000 -> {
            String.format("%.1f kB", cookieStorageBytes / 1_000f)
        }

        else -> {
            String.format("%.1f MB", cookieStorageBytes / 1_000_000f)
        }
    }

    // Both strings are format resources: the size text gets the already formatted size, and the
    // title gets the raw count.
    val usageSizeText = stringResource(id = R.string.you_quick_settings_cookie_usage_description, convertSize)
    val usageCountText = stringResource(id = R.string.you_quick_settings_cookie_usage_title, cookieCount)

    val trashIconContentDescription = stringResource(id = R.string.you_quick_settings_trash_content_description)

    val cookieIconWidth = dimensionResource(id = R.dimen.you_quick_settings_cookie_icon_size)
    val cookieIconHeight = dimensionResource(id = R.dimen.you_quick_settings_cookie_icon_size)

    val trashIconWidth = dimensionResource(id = R.dimen.you_quick_settings_trash_icon_width)
    val trashIconHeight = dimensionResource(id = R.dimen.you_quick_settings_trash_icon_height)
    val trashIconMargin = dimensionResource(id = R.dimen.you_quick_settings_trash_icon_offset)

    // The trash slot has no margins of its own, so the row's end padding carries the trailing
    // space, reduced by the trash offset. Compose padding rejects negative values, so the offset
    // must not exceed the switch-row margin.
    val trailingMargin = dimensionResource(id = R.dimen.you_quick_settings_switch_row_margin_end) - trashIconMargin
    val textSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val textDescriptionSpacing = textDimensionResource(R.dimen.you_quick_settings_description_letter_spacing, true)
    val titleTextSize = textDimensionResource(R.dimen.you_quick_settings_subtitle_font_size, false)
    val descriptionTextSize = textDimensionResource(R.dimen.you_quick_settings_description_font_size, false)

    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(
                end = trailingMargin
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QuickSettingsIconContainer(
            icon = R.drawable.you_cookie,
            width = cookieIconWidth,
            height = cookieIconHeight,
            colorFilter = ColorFilter.tint(iconColor),
            useCoil = useCoil
        )

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = usageCountText,
                color = primaryTextColor,
                fontSize = titleTextSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = interFont,
                letterSpacing = textSpacing,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = usageSizeText,
                color = primaryTextColor,
                fontSize = descriptionTextSize,
                fontWeight = FontWeight.Normal,
                fontFamily = interFont,
                letterSpacing = textDescriptionSpacing,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // With zero margins the slot is exactly the icon size. This slot is the only clickable
        // part of the row, and its tap opens the confirmation step through onClick.
        QuickSettingsIconContainer(
            icon = R.drawable.you_trash,
            width = trashIconWidth,
            height = trashIconHeight,
            colorFilter = ColorFilter.tint(primaryColor),
            contentDescription = trashIconContentDescription,
            startMargin = 0.dp,
            endMargin = 0.dp,
            useCoil = useCoil,
            onClick = onClick
        )
    }
}

/**
 * Overview entry into the Cookies page. The whole row is tappable, the cookie icon is square from
 * one dimension, and the trailing arrow is tinted with the secondary text color rather than
 * iconColor.
 */
@Composable
private fun QuickSettingsCookiesRow(
    modifier: Modifier = Modifier,
    primaryTextColor: Color,
    iconColor: Color,
    secondaryTextColor: Color,
    backgroundColor: Color,
    useCoil: Boolean = true,
    onClick: () -> Unit,
) {
    val cookiesText = stringResource(id = R.string.you_quick_settings_cookies)
    // Reuses the connection row's arrow description string.
    val triangleText = stringResource(id = R.string.you_quick_settings_connection_arrow_content_description)

    val arrowIconPainter = rememberPainter(R.drawable.you_right_arrow_rounded, useCoil)
    val arrowIconWidth = dimensionResource(id = R.dimen.you_quick_settings_arrow_icon_width)
    val arrowIconHeight = dimensionResource(id = R.dimen.you_quick_settings_arrow_icon_height)
    val arrowRowMarginEnd = dimensionResource(id = R.dimen.you_quick_settings_arrow_row_margin_end)
    val cookieIconSize = dimensionResource(id = R.dimen.you_quick_settings_cookie_icon_size)
    val textSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val textSize = textDimensionResource(R.dimen.you_quick_settings_title_font_size, false)

    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(end = arrowRowMarginEnd)
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QuickSettingsIconContainer(
            icon = R.drawable.you_cookie,
            width = cookieIconSize,
            height = cookieIconSize,
            colorFilter = ColorFilter.tint(iconColor),
            useCoil = useCoil,
        )

        Text(
            text = cookiesText,
            color = primaryTextColor,
            fontSize = textSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = interFont,
            letterSpacing = textSpacing,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = arrowIconPainter,
            contentDescription = triangleText,
            modifier = Modifier
                .width(arrowIconWidth)
                .height(arrowIconHeight),
            colorFilter = ColorFilter.tint(secondaryTextColor)
        )
    }
}

/**
 * Tracker-protection block: a header row with icon, title, enabled or disabled subtitle and
 * switch, then an optional details line with the blocked-tracker count. The caller's modifier is
 * applied to the header Row, while the outer Column builds its own background and end padding.
 */
@Composable
internal fun QuickSettingsEtpRow(
    modifier: Modifier = Modifier,
    etpEnabled: Boolean,
    blockedTrackers: Int,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    backgroundColor: Color,
    primaryColor: Color,
    iconColor: Color,
    useCoil: Boolean = true,
    onOpenProtectionDetails: (() -> Unit)? = null,
    onSiteProtectionEnabledChange: (Boolean) -> Unit,
) {
    val etpText = stringResource(id = R.string.you_quick_settings_etp)
    // The subtitle follows etpEnabled, the same value that sets the switch.
    val enabledText = stringResource(
        if (etpEnabled) {
            R.string.you_quick_settings_etp_enabled
        } else {
            R.string.you_quick_settings_etp_disabled
        }
    )
    // The spaces are added here so that prefix, number and suffix read as one sentence; with 1234
    // trackers that is the prefix, a space, a bold "1,234", a space and the suffix.
    val prefix = stringResource(id = R.string.you_home_privacy_text_1) + " "
    val suffix = " " + stringResource(id = R.string.you_quick_settings_privacy_text_2)
    // The span covers the whole string and sets its color, 14.5sp size, font and spacing. Span
    // styles override the Text's own color and fontSize below, so those parameters do not change
    // how this text looks.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = primaryTextColor,
                fontSize = 14.5f.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = interFont,
                letterSpacing = (-0.2).sp
            )
        ) {
            normal(prefix)
            // %,d groups digits with the default locale's separator; 12345 becomes "12,345" in an
            // English locale.
            bold(String.format("%,d", blockedTrackers))
            normal(suffix)
        }
    }

    val arrowText = stringResource(id = R.string.you_quick_settings_etp_arrow_content_description)
    val arrowIconPainter = rememberPainter(R.drawable.you_right_arrow_rounded, useCoil)
    val arrowIconWidth = dimensionResource(id = R.dimen.you_quick_settings_arrow_icon_width)
    val arrowIconHeight = dimensionResource(id = R.dimen.you_quick_settings_arrow_icon_height)
    val etpIconWidth = dimensionResource(id = R.dimen.you_quick_settings_etp_icon_width)
    val etpIconHeight = dimensionResource(id = R.dimen.you_quick_settings_etp_icon_height)
    val arrowRowMarginEnd = dimensionResource(id = R.dimen.you_quick_settings_arrow_row_margin_end)
    val switchWidth = dimensionResource(id = R.dimen.you_quick_settings_switch_width)
    val switchHeight = dimensionResource(id = R.dimen.you_quick_settings_switch_height)
    val etpTextMarginStart = dimensionResource(id = R.dimen.you_quick_settings_etp_text_margin)
    val arrowRowMarginStart = dimensionResource(id = R.dimen.you_quick_settings_etp_details_margin_end)
    val arrowRowMarginTop = dimensionResource(id = R.dimen.you_quick_settings_etp_details_margin_top)
    val textSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val titleTextSize = textDimensionResource(R.dimen.you_quick_settings_title_font_size, false)
    val subtitleTextSize = textDimensionResource(R.dimen.you_quick_settings_subtitle_font_size, false)

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(end = arrowRowMarginEnd),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = modifier
                .background(backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            QuickSettingsIconContainer(
                icon = R.drawable.you_safe_search,
                width = etpIconWidth,
                height = etpIconHeight,
                colorFilter = ColorFilter.tint(iconColor),
                useCoil = useCoil,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = etpText,
                    color = primaryTextColor,
                    fontSize = titleTextSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = interFont,
                    letterSpacing = textSpacing,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // etpTextMarginStart is used here as the vertical gap between title and subtitle.
                Spacer(modifier = Modifier.height(etpTextMarginStart))

                Text(
                    text = enabledText,
                    color = secondaryTextColor,
                    fontSize = subtitleTextSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = textSpacing,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // checked comes only from etpEnabled, so a tap calls onSiteProtectionEnabledChange
            // with the flipped value, and the thumb moves only after the caller recomposes with
            // the new etpEnabled. Only the checked colors are set, so the unchecked ones are the
            // Material defaults.
            Switch(
                checked = etpEnabled,
                onCheckedChange = onSiteProtectionEnabledChange,
                modifier = Modifier
                    .width(switchWidth)
                    .height(switchHeight),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = primaryColor,
                ),
            )
        }

        // With zero or a negative count the details line is left out entirely, so protection
        // details cannot be opened from this block.
        if (blockedTrackers > 0) {
            val detailsModifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
            // When onOpenProtectionDetails is null the line is still shown but not clickable. The
            // handler comes before the padding, so the start and top padding are part of the tap
            // area.
            val clickableDetailsModifier = onOpenProtectionDetails?.let { open ->
                detailsModifier.noRippleClickable { open() }
            } ?: detailsModifier

            // The 51dp start inset is fixed, not a dimension resource, so it does not follow
            // changes to the icon-slot dimensions.
            Row(
                modifier = clickableDetailsModifier
                    .background(backgroundColor)
                    .padding(
                        start = 51.dp,
                        top = arrowRowMarginTop
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text the width left after the arrow, and with no maxLines
                // it wraps there instead of pushing the arrow off the row.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = secondaryTextColor,
                    fontSize = subtitleTextSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = textSpacing,
                )

                // arrowRowMarginStart is applied as start padding on the arrow, keeping it apart
                // from the text.
                Image(
                    painter = arrowIconPainter,
                    contentDescription = arrowText,
                    modifier = Modifier
                        .padding(start = arrowRowMarginStart)
                        .width(arrowIconWidth)
                        .height(arrowIconHeight),
                    colorFilter = ColorFilter.tint(secondaryTextColor)
                )
            }
        }
    }
}
