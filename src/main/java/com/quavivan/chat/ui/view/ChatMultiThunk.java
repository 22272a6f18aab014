/*
 * Holds five captured values in generic slots plus a selector. On a no-argument invoke it casts
 * the slots back to the types one of six handlers expects and calls it. The four constructors
 * place their inputs into the slots in different orders, so what a slot holds depends on which
 * constructor and selector built the object. Every constructor puts the ActionHandler in arg2, the
 * only slot typed for it.
 */
package com.quavivan.chat.ui.view;

import analytics.events.AnalyticsChatData;

import K.l1_2;

import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import com.quavivan.chat.ui.viewmodel.ImageViewModel;

import java.io.Serializable;

// All constructors fill the same slots; each case reads them by position.
public final class ChatMultiThunk implements k8.a_2 {
    public final int which;

    public final Object arg1;
    public final actions.ActionHandler arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * The second and third arguments go to arg4 and arg5. For example, which 2 reads arg4 as a
     * YouNavigator and arg5 as ChatActions, so callers must pass them in that order.
     */
    public ChatMultiThunk(CHRPViewModel arg1, Object arg2, Object arg3, actions.ActionHandler arg4, AnalyticsChatData arg5, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg4 = arg2;
        this.arg5 = arg3;
        this.arg2 = arg4;
        this.arg3 = arg5;
    }

    /**
     * The YouNavigator is stored in arg5 and the Serializable in arg4. This matches the cases that
     * read arg4 as an entry and arg5 as a navigator.
     */
    public ChatMultiThunk(Object arg1, Serializable arg2, actions.ActionHandler arg3, AnalyticsChatData arg4, YouNavigator arg5, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg4 = arg2;
        this.arg2 = arg3;
        this.arg3 = arg4;
        this.arg5 = arg5;
    }

    /**
     * Fixes the selector at 0 and stores its inputs in declaration order, which is the layout case
     * 0 casts back.
     */
    public ChatMultiThunk(CHRPViewModel arg1, actions.ActionHandler arg2, AnalyticsChatData arg3, v8.B_2 arg4, k8.n_2 arg5) {
        this.which = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    /**
     * Fixes the selector at 3. The ImageViewModel goes to arg3, which is why case 3 reads arg3
     * rather than arg2 as the view model.
     */
    public ChatMultiThunk(app.named.Named arg1, ImageViewModel arg2, actions.ActionHandler arg3, l1_2 arg4, String arg5) {
        this.which = 3;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke() {
        // A cast that does not match what the constructor stored throws ClassCastException here,
        // not at construction. Selectors 5 and above, and negatives, all reach the default case.
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.checkConnectionAndNavigate$lambda$331$lambda$330((CHRPViewModel) this.arg1, this.arg2, (AnalyticsChatData) this.arg3, (v8.B_2) this.arg4, (k8.n_2) this.arg5);
            case 1:
                return CHRPActionsViewKt.copyTurnToQueryBar$lambda$68$lambda$67((CHRPViewModel) this.arg1, (app.chat.model.GroupedChatTurn) this.arg4, (YouNavigator) this.arg5, this.arg2, (AnalyticsChatData) this.arg3);
            case 2:
                return ChatHistoryViewKt.resetAndCloseDrawer$lambda$42((CHRPViewModel) this.arg1, (YouNavigator) this.arg4, (app.events.ChatActions) this.arg5, this.arg2, (AnalyticsChatData) this.arg3);
            case 3:
                return ImageViewKt.onShareClicked$lambda$24((app.named.Named) this.arg1, (ImageViewModel) this.arg3, this.arg2, (l1_2) this.arg4, (String) this.arg5);
            case 4:
                return SearchViewKt.onSearchRowClick$lambda$62((CHRPViewModel) this.arg1, (app.chat.threads.Entry) this.arg4, this.arg2, (AnalyticsChatData) this.arg3, (YouNavigator) this.arg5);
            default:
                return SidebarThreadActionsViewKt.onFavoriteToggle$lambda$4((app.chat2.ChatScreenLifecycle) this.arg1, (chat.history.entry.HistoryEntry) this.arg4, this.arg2, (AnalyticsChatData) this.arg3, (YouNavigator) this.arg5);
        }
    }
}
