/*
 * Packs the captured values of four different callbacks into one Function1 class, so each can be
 * passed where a single-argument function is expected. Each constructor stamps a fixed id and
 * spreads its arguments over seven generic slots. invoke switches on that id, casts the slots
 * back, and forwards them with the incoming argument to a helper in a Kt class, returning the
 * helper's result. Ids 0 and 1 take a LazyListScope receiver, id 2 an ActionItem and id 3 a query
 * String.
 */
package com.quavivan.chat.ui.component.chrp.nullState;

import A8.c_2;

import actions.ActionHandler;

import analytics.events.AnalyticsChatData;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.chat2.ChatScreenLifecycle;

import com.quavivan.chat.ui.component.models.ModelAgentsListKt;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.view.AgentsViewKt;
import com.quavivan.chat.ui.view.HomeViewKt;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import home.HomeState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chat.model.ActionItem;
import app.chat.model.AgentModel;

import preferences.PreferenceStore;

import v8.B_2;

import z.v_2;

// Lambda bodies for the suggestion list, the agents list, the agents view and the home view

public final class NullStateSuggestionsFunction implements Function1 {
    // Selects which lambda body invoke runs
    public final int id;
    /**
     * first through seventh are slots whose meaning depends on id, and every constructor fills all
     * seven. The matching case in invoke is the only place that knows their real types, so the
     * slot used for a value here and the cast there must change together.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed as State because every constructor stores a MutableState or State here; case 2
     * forwards it to onAgentClicked without a cast.
     */
    public final State fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Id 0 puts inputText in fifth, isSearchingMode in sixth and preferenceStore in seventh. A
     * mismatch with case 0's casts surfaces only when invoke runs, as a ClassCastException.
     */
    public NullStateSuggestionsFunction(final List suggestions, final c_2 scope, final Function1 callback, final v_2 threadsListState, final MutableState inputText, final PreferenceStore preferenceStore, final MutableState isSearchingMode) {
        this.id = 0;
        this.first = suggestions;
        this.second = scope;
        this.third = callback;
        this.fourth = threadsListState;
        this.fifth = inputText;
        this.seventh = preferenceStore;
        this.sixth = isSearchingMode;
    }

    /**
     * Id 1 does not keep parameter order: isUserPro goes to fourth and signInNavigateHandler to
     * third, matching the casts in case 1.
     */
    public NullStateSuggestionsFunction(final List items, final AgentModel agentModel, final MutableState expanded, final Function0 isUserPro, final Function1 signInNavigateHandler, final ActionHandler actionHandler, final AnalyticsChatData analyticsData) {
        this.id = 1;
        this.first = items;
        this.second = agentModel;
        this.fifth = expanded;
        this.fourth = isUserPro;
        this.third = signInNavigateHandler;
        this.sixth = actionHandler;
        this.seventh = analyticsData;
    }

    public NullStateSuggestionsFunction(final ChatScreenLifecycle uiState, final YouNavigator youNavigator, final ActionHandler actionHandler, final AnalyticsChatData analyticsData, final State isLoading, final State showDicebearModal, final State pendingAgentToShare) {
        this.id = 2;
        this.first = uiState;
        this.second = youNavigator;
        this.third = actionHandler;
        this.fourth = analyticsData;
        this.fifth = isLoading;
        this.sixth = showDicebearModal;
        this.seventh = pendingAgentToShare;
    }

    /**
     * Id 3 puts inputText in fourth and inputVisible and waveGlowVisible in fifth and sixth. The
     * default branch passes them as fifth, sixth, fourth, which restores the helper's parameter
     * order.
     */
    public NullStateSuggestionsFunction(final B_2 scope, final CHRPViewModel chrpViewModel, final HomeState homeState, final MutableState inputVisible, final MutableState waveGlowVisible, final MutableState inputText, final Function0 showToast) {
        this.id = 3;
        this.first = scope;
        this.second = chrpViewModel;
        this.third = homeState;
        this.fifth = inputVisible;
        this.sixth = waveGlowVisible;
        this.fourth = inputText;
        this.seventh = showToast;
    }

    @Override
    public final Object invoke(final Object p0) {
        // The constructors only ever set ids 0 to 3, so default is reached by id 3 alone. p0's
        // expected type depends on id, and an argument of the wrong kind throws ClassCastException
        // before any helper runs.
        switch (this.id) {
            case 0:
                final LazyListScope $this$LazyColumn = (LazyListScope) p0;
                return NullStateSuggestionListKt.populateSuggestionItems(
                    (List) this.first,
                    (c_2) this.second,
                    (Function1) this.third,
                    (v_2) this.fourth,
                    (MutableState) this.fifth,
                    (PreferenceStore) this.seventh,
                    (MutableState) this.sixth,
                    $this$LazyColumn
                );
            case 1:
                final LazyListScope $this$LazyRow = (LazyListScope) p0;
                return ModelAgentsListKt.addAgentItems(
                    (List) this.first,
                    (AgentModel) this.second,
                    (MutableState) this.fifth,
                    (Function0) this.fourth,
                    (Function1) this.third,
                    (ActionHandler) this.sixth,
                    (AnalyticsChatData) this.seventh,
                    $this$LazyRow
                );
            case 2:
                ActionItem actionItem = (ActionItem) p0;
                return AgentsViewKt.onAgentClicked((ChatScreenLifecycle) this.first, (YouNavigator) this.second, (ActionHandler) this.third, (AnalyticsChatData) this.fourth, this.fifth, (State) this.sixth, (State) this.seventh, actionItem);
            default:
                String query = (String) p0;
                return HomeViewKt.onQuerySubmitted((B_2) this.first, (CHRPViewModel) this.second, (HomeState) this.third, (MutableState) this.fifth, (MutableState) this.sixth, (MutableState) this.fourth, (Function0) this.seventh, query);
        }
    }
}
