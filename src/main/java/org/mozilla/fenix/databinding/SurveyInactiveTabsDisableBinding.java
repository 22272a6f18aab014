/*
 * Keeps typed references to an inactive-tabs survey's send button, its ConstraintLayout container
 * and the RadioGroup holding its answers.
 */
package org.mozilla.fenix.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SurveyInactiveTabsDisableBinding {
    @NonNull
    public final Button sendButton;

    @NonNull
    public final ConstraintLayout surveyContainer;

    @NonNull
    public final RadioGroup surveyGroup;

    /**
     * All three views come from the caller already found; nothing is looked up or checked here.
     */
    public SurveyInactiveTabsDisableBinding(@NonNull ImageButton rootView, @NonNull Button sendButton,
            @NonNull ConstraintLayout surveyContainer, @NonNull RadioGroup surveyGroup) {
        this.sendButton = sendButton;
        this.surveyContainer = surveyContainer;
        this.surveyGroup = surveyGroup;
    }

}
