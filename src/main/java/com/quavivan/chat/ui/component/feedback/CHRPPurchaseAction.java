/*
 * Holds six untyped slots and, when invoked, casts them to whatever the helper chosen by kind
 * needs. The helpers cover a query bar click, source navigation, a plan purchase, copying turn
 * text, starting a new chat, saving an image and confirming a thread delete. Kind 7 and above
 * build a purchase description string instead. The slot names do not describe their contents; each
 * branch decides which slot holds which value.
 */
package com.quavivan.chat.ui.component.feedback;

import P.g0_2;

import v8.B_2;

import K.l1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.model.GroupedChatTurn;
import app.chat.model.ActionKind;

import repository.ChatRepository;

import analytics.events.AnalyticsChatData;
import app.chat2.ChatScreenLifecycle;
import action.ActionHandler;
import chat.history.entry.HistoryEntry;
import app.events.ChatActions;
import app.named.Named;

import com.quavivan.chat.ui.component.plans.PlansContentKt;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.view.CHRPActionsViewKt;
import com.quavivan.chat.ui.view.HomeViewKt;
import com.quavivan.chat.ui.view.ImageViewKt;
import com.quavivan.chat.ui.view.SidebarThreadActionsViewKt;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import com.quavivan.chat.ui.viewmodel.ImageViewModel;
import com.quavivan.chat.ui.viewmodel.PlansViewModel;

import java.util.List;

public final class CHRPPurchaseAction implements Function0 {

    public final int kind;

    public final Object context;

    public final Object content;

    public final Object dependency;

    public final Object viewModel;

    public final Object extra;

    public final Object callback;

    @Override
    public final Object invoke() {
        // Slot order differs by kind. Kind 4 reads viewModel, extra and callback before content
        // and dependency. Kind 6 reads dependency right after context and content last. Callers
        // using the general constructor must match each branch's order exactly.
        switch (kind) {
            case 0:
                return CHRPFooterKt.onQueryBarClick(((B_2) this.context), ((g0_2) this.content), ((g0_2) this.dependency), ((g0_2) this.viewModel), ((g0_2) this.extra), (Function1) this.callback);
            case 1:
                // For kind 1, viewModel holds a String and extra a List, and callback holds the
                // navigator.
                return CHRPTurnContentKt.launchSourceNavigation(((B_2) this.context), ((Function0) this.content), (Function2) this.dependency, (String) this.viewModel, (List) this.extra, (YouNavigator) this.callback);
            case 2:
                return PlansContentKt.launchPurchase(((A8.c_2) this.context), ((g0_2) this.content), ((g0_2) this.dependency), ((g0_2) this.viewModel), (PlansViewModel) this.extra, (YouNavigator) this.callback);
            case 3:
                return CHRPActionsViewKt.copyTurnText(((ActionKind) this.context), (GroupedChatTurn) this.content, (ChatRepository) this.dependency, (YouNavigator) this.viewModel, (ActionHandler) this.extra, (AnalyticsChatData) this.callback);
            case 4:
                return HomeViewKt.onNewChatClick(((B_2) this.context), (CHRPViewModel) this.viewModel, (B.e_2) this.extra, (ChatActions) this.callback, (g0_2) this.content, (g0_2) this.dependency);
            case 5:
                return ImageViewKt.onSaveClicked(((Named) this.context), (ImageViewModel) this.content, (ActionHandler) this.dependency, (l1_2) this.viewModel, (String) this.extra, (String) this.callback);
            case 6:
                return SidebarThreadActionsViewKt.onDeleteConfirm(((B_2) this.context), ((YouNavigator) this.dependency), ((ChatScreenLifecycle) this.viewModel), ((HistoryEntry) this.extra), ((ActionHandler) this.callback), ((g0_2) this.content));
            default:
                {
                    // Log message describing the purchase attempt
                    boolean productValid = this.dependency != null;
                    // Example: with context "pro", dependency non-null and every other slot null,
                    // the result starts with "Trying to purchase product pro (UUID=null,
                    // productValid=true". The dependency itself is never printed, only whether it
                    // is present.
                    return "Trying to purchase product " + this.context + " (UUID=" + this.content
                            + ", productValid=" + productValid + ", offerToken=" + this.viewModel + ", userId=" + this.extra
                            + ", offerIdentifiers=" + this.callback + ")";
                }
        }
    }

    /**
     * The general constructor takes kind last and stores each argument in the slot of the same
     * name; it is the only way to build the kinds that have no typed constructor.
     */
    public CHRPPurchaseAction(Object context, Object content, Object dependency, Object viewModel, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.content = content;
        this.dependency = dependency;
        this.viewModel = viewModel;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Typed constructor for kind 6: the navigator goes to dependency and the state to content,
     * which are the slots the delete-confirm branch reads them from.
     */
    public CHRPPurchaseAction(B_2 scope, YouNavigator navigator, ChatScreenLifecycle viewModel, HistoryEntry entry, ActionHandler actionHandler, g0_2 state) {
        this.kind = 6;
        this.context = scope;
        this.dependency = navigator;
        this.viewModel = viewModel;
        this.extra = entry;
        this.callback = actionHandler;
        this.content = state;
    }

    /**
     * Typed constructor for kind 4: the model, home state and actions go to viewModel, extra and
     * callback, and the two states to content and dependency, matching onNewChatClick's argument
     * order.
     */
    public CHRPPurchaseAction(B_2 scope, CHRPViewModel model, B.e_2 homeState, ChatActions chatActions, g0_2 firstState, g0_2 secondState) {
        this.kind = 4;
        this.context = scope;
        this.viewModel = model;
        this.extra = homeState;
        this.callback = chatActions;
        this.content = firstState;
        this.dependency = secondState;
    }

}
