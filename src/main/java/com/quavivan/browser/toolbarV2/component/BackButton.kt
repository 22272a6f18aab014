package com.quavivan.browser.toolbarV2.component

import androidx.compose.ui.layout.ContentScale

import com.quavivan.browser.R
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.enums.NavigationButtonSize
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate

/**
 * Back button as a [UnifiedToolbar] component.
 *
 * @param delegate [UnifiedToolbarDelegate] to be notified of user interactions on this component.
 * @param isPrivateMode whether the browser is in PBM which changes some colors.
 */
class BackButton(
    delegate: UnifiedToolbarDelegate,
    isPrivateMode: Boolean,
) : ToolbarComponent {

    /**
     * Contains actions and data necessary for the [ToolbarItem]:
     * * [delegate.onBack] click action.
     * * [delegate.onBackHistory] long button press action.
     *
     * @see [ToolbarItem.Button].
     */
    override val item =
        ToolbarItem.Button(
            testTag = "youToolbarComponentBackButton",
            size = NavigationButtonSize.Revamp,
            icon = R.drawable.you_chevron_left,
            iconWidth = R.dimen.you_unified_toolbar_revamp_arrow_button_width,
            iconHeight = R.dimen.you_unified_toolbar_revamp_arrow_button_height,
            contentScale = ContentScale.FillHeight,
            description = R.string.you_unified_toolbar_back_button_description,
            overrideTint = if (isPrivateMode) R.color.you_3_ui_quaternary else R.color.you_3_ui_tertiary,
            onClick = delegate::onBack,
            onLongPress = delegate::onBackHistory,
            parentComponent = this,
        )
}
