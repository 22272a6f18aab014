package com.quavivan.browser.toolbarV2.component

import androidx.compose.ui.layout.ContentScale

import com.quavivan.browser.R
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.enums.NavigationButtonSize
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate

/**
 * Forward button as a [UnifiedToolbar] component.
 *
 * @param delegate [UnifiedToolbarDelegate] to be notified of user interactions on this component.
 * @param isPrivateMode whether the browser is in PBM which changes some colors.
 */
class ForwardButton(
    delegate: UnifiedToolbarDelegate,
    isPrivateMode: Boolean
) : ToolbarComponent {

    /**
     * Contains actions and data necessary for the [ToolbarItem]:
     * * [delegate.onForward] click action.
     * * [delegate.onForwardHistory] long button press action.
     *
     * @see [ToolbarItem.Button].
     */
    override val item =
        ToolbarItem.Button(
            testTag = "youToolbarComponentForwardButton",
            size = NavigationButtonSize.Revamp,
            icon = R.drawable.you_chevron_right,
            iconWidth = R.dimen.you_unified_toolbar_revamp_arrow_button_width,
            iconHeight = R.dimen.you_unified_toolbar_revamp_arrow_button_height,
            contentScale = ContentScale.FillHeight,
            description = R.string.you_unified_toolbar_forward_button_description,
            overrideTint = if (isPrivateMode) {
                // Private mode only switches the arrow to the quaternary tint. Unlike ShareButton,
                // the onForward click and onForwardHistory long press stay wired in both modes.
                R.color.you_3_ui_quaternary
            } else {
                // Outside private mode the tertiary tint is used, the same pair of colors as
                // ShareButton.
                R.color.you_3_ui_tertiary
            },
            onClick = delegate::onForward,
            onLongPress = delegate::onForwardHistory,
            parentComponent = this
        )
}
