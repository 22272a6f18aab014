/*
 * Packs thirteen values into a one-argument function. Each call passes all thirteen, in their
 * stored order, to AgentBarKt.buildAgentRow, with the call's argument added last as a scope. The
 * fields are final and set only in the constructor, so the object keeps no changing state and
 * every call uses the same captured values.
 */
package com.quavivan.chat.ui.component.chrp.agentBar;

import actions.ActionHandler;

import analytics.events.AnalyticsChatData;

import app.chat.model.ActionItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AgentBarThunk implements Function1 {
    public final List items;
    public final P.g0_2 firstState;
    public final boolean flag;
    public final Function0 firstAction;
    public final ActionItem actionItem;
    public final P.g0_2 secondState;
    public final P.g0_2 thirdState;
    public final P.g0_2 fourthState;
    public final Function0 secondAction;
    public final ActionHandler actionHandler;
    public final AnalyticsChatData analyticsChatData;
    public final Function0 thirdAction;
    public final Function1 callback;

    public AgentBarThunk(List items, P.g0_2 firstState, boolean flag, Function0 firstAction, ActionItem actionItem, P.g0_2 secondState, P.g0_2 thirdState, P.g0_2 fourthState, Function0 secondAction, ActionHandler actionHandler, AnalyticsChatData analyticsChatData, Function0 thirdAction, Function1 callback) {
        this.items = items;
        this.firstState = firstState;
        this.flag = flag;
        this.firstAction = firstAction;
        this.actionItem = actionItem;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondAction = secondAction;
        this.actionHandler = actionHandler;
        this.analyticsChatData = analyticsChatData;
        this.thirdAction = thirdAction;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        // Any non-null argument that is not a z.p_2 fails here with a ClassCastException before
        // any row is built. A null argument passes the cast and is forwarded as is.
        z.p_2 scope = (z.p_2) scopeObject;
        AnalyticsChatData analyticsChatData = this.analyticsChatData;
        Function0 thirdAction = this.thirdAction;
        // The arguments must follow buildAgentRow's parameter order exactly. Four are P.g0_2 and
        // three are Function0, so swapping two of the same type would still compile but would wire
        // the wrong state or action.
        return AgentBarKt.buildAgentRow(this.items, this.firstState, this.flag, this.firstAction, this.actionItem, this.secondState, this.thirdState, this.fourthState, this.secondAction, this.actionHandler, analyticsChatData, thirdAction, this.callback, scope);
    }
}
