/*
 * Holds only a selector and applies one of six single-argument functions to the value passed to
 * invoke. It first casts the value to the type that function takes: z.p_2 for the two search
 * sections, String, ConversationState for two cases, or YouTheme.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.theme.YouTheme;

public final class ValueDispatchFunction implements k8.k_2 {
    public final int which;

    public ValueDispatchFunction(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke(Object arg1) {
        // Any selector of 5 or more, or below 0, casts its argument to YouTheme. A value of
        // another type then fails with ClassCastException.
        switch (which) {
            case 0:
                return SearchViewKt$SearchView$1$2$1.buildLoadingSection$lambda$5((z.p_2) arg1);
            case 1:
                return SearchViewKt$SearchView$1$2$1.buildEmptySection$lambda$7((z.p_2) arg1);
            case 2:
                return SelectTextViewKt$SelectTextView$2$2.ignoreText$lambda$4((String) arg1);
            case 3:
                return AgentsViewKt.getAgentFromItem$lambda$0((app.chat.model.ConversationState) arg1);
            case 4:
                return CHRPActionsViewKt.identity$lambda$0((app.chat.model.ConversationState) arg1);
            default:
                return SettingsViewKt.getThemeDisplayName$lambda$1((YouTheme) arg1);
        }
    }
}
