/*
 * Defers a feedback submission until it is invoked. It holds a result callback, five checkbox
 * questions, one text-input question, string resources and a navigator, and hands all nine to
 * submitFeedback. The question objects are captured by reference at construction, so the action
 * must be rebuilt if the caller replaces them with new instances.
 */
package com.quavivan.chat.ui.component.feedback;

import A0.n1_2;

import com.quavivan.chat.ui.navigation.YouNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CHRPFeedbackSubmitAction implements Function0 {

    public final Function1 callback;

    public final FeedbackFormQuestion.Checkbox firstCheckbox;

    public final FeedbackFormQuestion.Checkbox secondCheckbox;

    public final FeedbackFormQuestion.Checkbox thirdCheckbox;

    public final FeedbackFormQuestion.Checkbox fourthCheckbox;

    public final FeedbackFormQuestion.Checkbox fifthCheckbox;

    public final FeedbackFormQuestion.TextInput textInput;

    public final n1_2 stringResources;

    public final YouNavigator navigator;

    @Override
    public final Object invoke() {
        // Argument order matters: the checkboxes reach submitFeedback in first-to-fifth order, and
        // because all five share one type, swapping constructor arguments reorders the answers
        // without any compile error.
        return FeedbackFormKt.submitFeedback(this.callback, this.firstCheckbox, this.secondCheckbox, this.thirdCheckbox, this.fourthCheckbox, this.fifthCheckbox, this.textInput, this.stringResources, this.navigator);
    }

    public CHRPFeedbackSubmitAction(Function1 callback, FeedbackFormQuestion.Checkbox firstCheckbox, FeedbackFormQuestion.Checkbox secondCheckbox, FeedbackFormQuestion.Checkbox thirdCheckbox, FeedbackFormQuestion.Checkbox fourthCheckbox, FeedbackFormQuestion.Checkbox fifthCheckbox, FeedbackFormQuestion.TextInput textInput, n1_2 stringResources, YouNavigator navigator) {
        this.callback = callback;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.thirdCheckbox = thirdCheckbox;
        this.fourthCheckbox = fourthCheckbox;
        this.fifthCheckbox = fifthCheckbox;
        this.textInput = textInput;
        this.stringResources = stringResources;
        this.navigator = navigator;
    }

}
