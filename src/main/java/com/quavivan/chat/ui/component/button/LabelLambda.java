/*
 * Replays one of three single-text composables with the stored text and one saved int, followed by
 * the Composer and Integer given to invoke: kind 0 the pro label, 1 the query bar's menu text, and
 * any other value the settings section title.
 */
package com.quavivan.chat.ui.component.button;

import P.Composer;

import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2Kt;
import com.quavivan.chat.ui.component.settings.SettingsSectionTitleKt;

import k8.Function2;

public final class LabelLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final String text;
    /**
     * Only one saved int is kept here, unlike the other lambdas that also keep changedFlags,
     * because all three targets take the text and a single int before the Composer.
     */
    public final int changed;

    public LabelLambda(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changedValue = (Integer) obj2;
                return YouProLabelKt.invokeYouProLabel(this.text, this.changed, composer, changedValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int changedValue2 = (Integer) obj2;
                return QueryBarV2Kt.menuText(this.text, this.changed, composer2, changedValue2);
            default:
                Composer composer3 = (Composer) obj;
                int changedValue3 = (Integer) obj2;
                return SettingsSectionTitleKt.renderSettingsSectionTitle(this.text, this.changed, composer3, changedValue3);
        }
    }
}
