package com.quavivan.browser.toolbarV2.component

import androidx.compose.ui.layout.ContentScale

import com.quavivan.browser.R
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.enums.NavigationButtonSize
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate

/**
 * Share button as a [UnifiedToolbar] component.
 *
 * @param delegate [UnifiedToolbarDelegate] to be notified of user interactions on this component.
 * @param isPrivateMode whether the browser is in PBM which changes some colors and disables share.
 */
class ShareButton(
    delegate: UnifiedToolbarDelegate,
    isPrivateMode: Boolean
) : ToolbarComponent {

    /**
     * Contains actions and data necessary for the [ToolbarItem]:
     * * [delegate.onShare] click action.
     *
     * @see [ToolbarItem.Button].
     */
    override val item = ToolbarItem.Button(
        testTag = "youToolbarComponentShareButton",
        size = NavigationButtonSize.Revamp,
        icon = R.drawable.you_revamp_share,
        iconWidth = R.dimen.you_unified_toolbar_revamp_share_size,
        iconHeight = R.dimen.you_unified_toolbar_revamp_share_size,
        contentScale = ContentScale.FillBounds,
        description = R.string.you_toolbar_share_description,
        overrideTint = if (isPrivateMode) {
            // In private mode the quaternary tint goes with a null onClick below, so the button
            // shows but cannot start a share.
            R.color.you_3_ui_quaternary
        } else {
            // Outside private mode the tertiary tint goes with delegate::onShare; there is no
            // long-press action in either mode.
            R.color.you_3_ui_tertiary
        },
        onClick = if (isPrivateMode) null else delegate::onShare,
        onLongPress = null,
        parentComponent = this
    )
}
