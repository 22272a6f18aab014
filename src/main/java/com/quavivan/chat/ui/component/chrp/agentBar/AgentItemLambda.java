/*
 * Wraps one of three composable calls in a two-argument function taking a Composer and an int, and
 * variant picks which call runs. Variant 0 goes to AgentItemKt.AgentItemEntry, variant 1 to
 * QueryBarSubmitButtonKt.invokeQueryBarSubmitButton and variant 2 to
 * ChatHistoryBodyKt.updateChatHistoryBody. All three constructors write into the same fields, so a
 * field's real type depends on the variant, and invoke casts the fields back to match its branch.
 * Each constructor's assignments and its switch branch must be changed together.
 */
package com.quavivan.chat.ui.component.chrp.agentBar;

import androidx.compose.runtime.Composer;

import app.chat.model.ActionItem;

import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarSubmitButtonKt;
import com.quavivan.chat.ui.component.history.ChatHistoryBodyKt;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgentItemLambda implements Function2 {
    /**
     * Fixed by whichever constructor ran (0, 1 or 2); no other value is ever assigned.
     */
    public final int variant;
    /**
     * Holds a b0.s_2 in variants 0 and 1, but a y.B_2 in variant 2.
     */
    public final Object modifierOrScope;
    /**
     * Holds an ActionItem in variant 0, a y.t0_2 in variant 1 and a CHRPViewModel in variant 2.
     */
    public final Object subject;
    public final boolean flag;
    public final Function0 action;
    /**
     * Holds a Function0 in variant 0, a Function1 in variant 1 and a YouNavigator in variant 2.
     */
    public final Object callbackOrNavigator;
    /**
     * changed and changed1 are passed unchanged to the target call in every variant, right before
     * the composer.
     */
    public final int changed;
    public final int changed1;

    public AgentItemLambda(b0.s_2 modifier, ActionItem actionItem, boolean flag, Function0 action, Function0 secondAction, int changed, int changed1) {
        this.variant = 0;
        this.modifierOrScope = modifier;
        this.subject = actionItem;
        this.flag = flag;
        this.action = action;
        this.callbackOrNavigator = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        // The second argument is unboxed from Integer, so a null value throws a
        // NullPointerException here.
        int intValue = (Integer) flagsObject;
        int changed = this.changed;
        int changed1 = this.changed1;
        switch (variant) {
            case 0:
                return AgentItemKt.AgentItemEntry((b0.s_2) this.modifierOrScope, (ActionItem) this.subject, this.flag, this.action, (Function0) this.callbackOrNavigator, changed, changed1, composer, intValue);
            case 1:
                // In this branch subject is passed before modifierOrScope, the reverse of the
                // other two branches, to match the callee's parameter order.
                return QueryBarSubmitButtonKt.invokeQueryBarSubmitButton((y.t0_2) this.subject, (b0.s_2) this.modifierOrScope, this.flag, (Function1) this.callbackOrNavigator, this.action, changed, changed1, composer, intValue);
            // Only variant 2 reaches this branch, since no constructor sets any other value.
            default:
                return ChatHistoryBodyKt.updateChatHistoryBody((y.B_2) this.modifierOrScope, (CHRPViewModel) this.subject, (YouNavigator) this.callbackOrNavigator, this.flag, this.action, changed, changed1, composer, intValue);
        }
    }

    /**
     * The row scope is stored in subject and the modifier in modifierOrScope, which is what the
     * variant-1 branch reads back.
     */
    public AgentItemLambda(y.t0_2 rowScope, b0.s_2 modifier, boolean flag, Function1 callback, Function0 action, int changed, int changed1) {
        this.variant = 1;
        this.subject = rowScope;
        this.modifierOrScope = modifier;
        this.flag = flag;
        this.callbackOrNavigator = callback;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public AgentItemLambda(y.B_2 scope, CHRPViewModel viewModel, YouNavigator youNavigator, boolean flag, Function0 action, int changed, int changed1) {
        this.variant = 2;
        this.modifierOrScope = scope;
        this.subject = viewModel;
        this.callbackOrNavigator = youNavigator;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
