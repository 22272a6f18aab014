/*
 * Stores the complete argument list of CHRPHeaderKt.updateCHRPHeader: eighteen values plus three
 * int values. It replays that list each time it is called with a Composer and an int. All fields
 * are final and set once in the constructor. So every call renders the same header configuration,
 * and only the composer and the call's own int change between calls.
 */
package com.quavivan.chat.ui.component.feedback;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatEntry;

import com.quavivan.chat.ui.component.button.SquareButtonLoaderState;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CHRPHeaderLoaderLambda implements Function2 {
    public final b0.s_2 modifier;
    public final ChatEntry chatEntry;
    public final v8.B_2 scope;
    public final SquareButtonLoaderState squareButtonLoaderState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final CHRPViewModel.UIState uiState;
    public final String firstText;
    public final String secondText;
    public final boolean fourthFlag;
    public final Function1 firstCallback;
    public final Function0 firstAction;
    public final Function1 secondCallback;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    /**
     * changed, changed1 and changed2 are forwarded in that order, after the eighteen values and
     * before the composer and the call's int.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameters are kept in the order updateCHRPHeader expects. There are four booleans, five
     * Function0 actions, two Function1 callbacks and two Strings, so swapping two of the same type
     * compiles but quietly changes which handler or flag the header uses.
     */
    public CHRPHeaderLoaderLambda(b0.s_2 modifier, ChatEntry chatEntry, v8.B_2 scope, SquareButtonLoaderState squareButtonLoaderState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, CHRPViewModel.UIState uiState, String firstText, String secondText, boolean fourthFlag, Function1 firstCallback, Function0 firstAction, Function1 secondCallback, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed, int changed1, int changed2) {
        this.modifier = modifier;
        this.chatEntry = chatEntry;
        this.scope = scope;
        this.squareButtonLoaderState = squareButtonLoaderState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.uiState = uiState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fourthFlag = fourthFlag;
        this.firstCallback = firstCallback;
        this.firstAction = firstAction;
        this.secondCallback = secondCallback;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // A null second argument throws a NullPointerException during this unboxing, before the
        // header call is made.
        int intValue = (Integer) flagsObject;
        return CHRPHeaderKt.updateCHRPHeader(this.modifier, this.chatEntry, this.scope, this.squareButtonLoaderState, this.firstFlag, this.secondFlag, this.thirdFlag, this.uiState, this.firstText, this.secondText, this.fourthFlag, this.firstCallback, this.firstAction, this.secondCallback, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.changed, this.changed1, this.changed2, composer, intValue);
    }
}
