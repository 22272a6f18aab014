/*
 * Packs the arguments of four different zero-argument actions into seven untyped slots plus a
 * selector. The actions are a clarifying-question answer, a thumbs-up, a subscription check from
 * chat history and a settings action. Each constructor picks its selector and decides which slot
 * each value goes into. invoke then switches on that selector, casts the slots back and calls the
 * matching top-level function. Slot positions differ between constructors, so a field's meaning is
 * known only together with the selector.
 */
package com.quavivan.chat.ui.component.feedback;

import action.ActionHandler;

import analytics.events.AnalyticsChatData;

import billing.AuthConfig;

import app.events.ChatActions;

import feedback.ChatItem;

import app.chat2.ChatScreenLifecycle;

import app.chat.model.GroupedChatTurn;

import P.h1_2;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.view.CHRPActionsViewKt;
import com.quavivan.chat.ui.view.ChatHistoryViewKt;
import com.quavivan.chat.ui.view.SettingsViewKt;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import com.quavivan.chat.ui.viewmodel.SettingsViewModel;

import java.util.List;

// Each constructor fixes the selector; the slots are read back in invoke() in the order its target expects.
public final class ChrpScreenThunk implements k8.a_2 {
    /**
     * Slots are typed Object and hold whatever the chosen constructor put there; a cast in invoke
     * that does not match the constructor used throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * The four constructors set this to 2, 1, 0 and 3, in the order they appear; no other value
     * can arise because the field is final and assigned only there.
     */
    public final int selector;

    public ChrpScreenThunk(A8.c_2 coroutineScope, AuthConfig authConfig, YouNavigator youNavigator, ActionHandler actionHandler, AnalyticsChatData analyticsChatData, ChatActions chatActions, P.g0_2 snapshotStateList) {
        super();
        selector = 2;
        this.first = coroutineScope;
        this.second = authConfig;
        this.third = youNavigator;
        this.fourth = actionHandler;
        this.fifth = analyticsChatData;
        this.sixth = chatActions;
        this.seventh = snapshotStateList;
    }

    /**
     * Slots are filled out of parameter order: chatScreenLifecycle goes to third, youNavigator to
     * sixth and chatActions to seventh, matching the reads in case 1.
     */
    public ChrpScreenThunk(GroupedChatTurn groupedChatTurn, ChatItem chatItem, ActionHandler actionHandler, AnalyticsChatData analyticsChatData, ChatScreenLifecycle chatScreenLifecycle, ChatActions chatActions, YouNavigator youNavigator) {
        super();
        selector = 1;
        this.first = groupedChatTurn;
        this.second = chatItem;
        this.fourth = actionHandler;
        this.fifth = analyticsChatData;
        this.third = chatScreenLifecycle;
        this.seventh = chatActions;
        this.sixth = youNavigator;
    }

    /**
     * mutableState goes to seventh and mutableState2 to sixth; case 0 reads seventh before sixth,
     * so onQuestionAnswered still receives them in the order this constructor took them.
     */
    public ChrpScreenThunk(List list, CHRPViewModel chrpViewModel, k8.k_2 function1, ActionHandler actionHandler, AnalyticsChatData analyticsChatData, P.g0_2 mutableState, P.g0_2 mutableState2) {
        super();
        selector = 0;
        this.first = list;
        this.second = chrpViewModel;
        this.third = function1;
        this.fourth = actionHandler;
        this.fifth = analyticsChatData;
        this.seventh = mutableState;
        this.sixth = mutableState2;
    }

    /**
     * mutableState is stored in seventh even though it is the second parameter; case 3 reads
     * seventh second, so it reaches onSettingsAction as that function's second argument.
     */
    public ChrpScreenThunk(v8.B_2 source, P.g0_2 mutableState, SettingsViewModel settingsViewModel, k8.a_2 function0, h1_2 state, YouNavigator youNavigator, P.g0_2 mutableState2) {
        super();
        selector = 3;
        this.first = source;
        this.seventh = mutableState;
        this.second = settingsViewModel;
        this.third = function0;
        this.fourth = state;
        this.fifth = youNavigator;
        this.sixth = mutableState2;
    }

    @Override
    public final Object invoke() {
        return switch (selector) {
            case 0 -> ClarifyingQuestionsKt.onQuestionAnswered(
                    (List) first,
                    (CHRPViewModel) second,
                    (k8.k_2) third,
                    (ActionHandler) fourth,
                    (AnalyticsChatData) fifth,
                    (P.g0_2) seventh,
                    (P.g0_2) sixth
            );
            // Here third, the ChatScreenLifecycle, is passed after fourth and fifth, which puts it
            // fifth in handleThumbsUp's argument list.
            case 1 -> CHRPActionsViewKt.handleThumbsUp(
                    (GroupedChatTurn) first,
                    (ChatItem) second,
                    (ActionHandler) fourth,
                    (AnalyticsChatData) fifth,
                    (ChatScreenLifecycle) third,
                    (ChatActions) seventh,
                    (YouNavigator) sixth
            );
            // Case 2 reads the slots in plain order, first through seventh, because its
            // constructor stored them that way.
            case 2 -> ChatHistoryViewKt.launchSubscriptionCheck(
                    (A8.c_2) first,
                    (AuthConfig) second,
                    (YouNavigator) third,
                    (ActionHandler) fourth,
                    (AnalyticsChatData) fifth,
                    (ChatActions) sixth,
                    (P.g0_2) seventh
            );
            // Only selector 3 reaches this branch, since the other constructors use 0, 1 and 2.
            default -> SettingsViewKt.onSettingsAction(
                    (v8.B_2) first,
                    (P.g0_2) seventh,
                    (SettingsViewModel) second,
                    (k8.a_2) third,
                    (h1_2) fourth,
                    (YouNavigator) fifth,
                    (P.g0_2) sixth
            );
        };
    }
}
