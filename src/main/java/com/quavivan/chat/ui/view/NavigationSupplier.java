/*
 * Wraps one YouNavigator and, on each no-argument invoke, passes it to one of eleven targets
 * chosen by branch. The targets are spread across the home, settings, AI models, agents, chat
 * history, PDF and select-text views.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.navigation.YouNavigator;

// Shared callback adapter; branch selects which navigation target runs.
public final class NavigationSupplier implements k8.a_2 {
    public final int branch;
    public final YouNavigator state;

    /**
     * Only the navigator is captured, so every target must work from the navigator alone.
     */
    public NavigationSupplier(YouNavigator navigator, int branch) {
        this.branch = branch;
        this.state = navigator;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 9 are explicit; any other value, whether above 9 or negative, runs
        // SettingsViewKt.openDebugScreen. Cases 7, 8 and 9 all call a method named navigateBack,
        // but on three different classes, so the number alone decides which view's version runs.
        switch (this.branch) {
            case 0:
                return HomeViewKt$HomeView$7$1.navigateToSettings(this.state);
            case 1:
                return SettingsViewKt$getSettings$planSetting$1$1$1.navigateToPlanSettings(this.state);
            case 2:
                return SettingsViewKt$getSettings$planSetting$1$1$1.navigateToPlanUpgrade(this.state);
            case 3:
                return AIModelsViewKt.onBackClicked(this.state);
            case 4:
                return AIModelsViewKt.onCloseClicked(this.state);
            case 5:
                return AgentsViewKt.onCloseSheetClicked(this.state);
            case 6:
                return ChatHistoryViewKt.openSettings(this.state);
            case 7:
                return PDFViewKt.navigateBack(this.state);
            case 8:
                return SelectTextViewKt.navigateBack(this.state);
            case 9:
                return SettingsViewKt.navigateBack(this.state);
            default:
                return SettingsViewKt.openDebugScreen(this.state);
        }
    }
}
