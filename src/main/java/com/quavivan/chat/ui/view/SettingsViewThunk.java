/*
 * Pairs a captured string with a one-argument callback and, when invoked with no arguments, passes
 * both to one of ten static functions chosen by the case number. Every branch takes the same two
 * arguments in the same order, text first, so the case number alone decides which function runs.
 */
package com.quavivan.chat.ui.view;

import k8.Function0;
import k8.Function1;

/**
 * Zero-argument callback that passes the captured text and one-argument callback to the view function chosen by {@code caseIndex}.
 */
public final class SettingsViewThunk implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    public final String text;

    public SettingsViewThunk(int caseIndex, String text, Function1 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Indices 9 and above, and negative ones, go to the default branch rather than failing.
        switch (caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.notifySearchQuery(text, this.callback);
            case 1: return CHRPViewKt.invokeWithQuery(text, this.callback);
            case 2: return SettingsViewKt.invokeSelectedStringCallbackF(text, this.callback);
            case 3: return SettingsViewKt.invokeSelectedStringCallbackC(text, this.callback);
            case 4: return SettingsViewKt.invokeSelectedStringCallbackB(text, this.callback);
            case 5: return SettingsViewKt.invokeSelectedStringCallbackA(text, this.callback);
            case 6: return SettingsViewKt.invokeSelectedStringCallbackG(text, this.callback);
            case 7: return SettingsViewKt.invokeSelectedStringCallbackI(text, this.callback);
            case 8: return SettingsViewKt.invokeSelectedStringCallbackQ(text, this.callback);
            default: return SettingsViewKt.invokeSelectedStringCallbackM(text, this.callback);
        }
    }
}
