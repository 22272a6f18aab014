/*
 * Captures eight values and, on a no-argument call, passes them to one of two handlers chosen by
 * variant. Variant 0 goes to CHRPHeaderKt.dismissTooltipAndLaunchAnalytics and variant 1 to
 * CHRPTurnContentKt.onPdfBannerAction. actionHandler and scope keep the same type in both
 * variants. The six Object fields each hold a different type per variant and are cast back in
 * invoke. Each constructor sets its own variant, so the casts match as long as constructors and
 * switch branches are edited together.
 */
package com.quavivan.chat.ui.component.feedback;

import actions.ActionHandler;

import analytics.events.AnalyticsChatData;

import app.bridge.UiSettings;

import app.chat.model.ChatEntry;
import app.chat.model.PDFFile;

import app.events.ChatActions;

import app.pdf.PdfLoader;

import com.quavivan.chat.ui.navigation.YouNavigator;

import header.HeaderItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import repository.ChatRepository;

public final class CHRPSectionThunk implements Function0 {
    public final int variant;
    public final ActionHandler actionHandler;
    public final v8.B_2 scope;
    /**
     * Holds a HeaderItem in variant 0 and a PdfLoader in variant 1.
     */
    public final Object headerItemOrPdfLoader;
    /**
     * Holds a ChatEntry in variant 0 and a PDFFile in variant 1.
     */
    public final Object chatEntryOrPdfFile;
    /**
     * Holds a P.g0_2 in variant 0 and a ChatActions in variant 1.
     */
    public final Object stateOrChatActions;
    /**
     * Holds a UiSettings in variant 0 and a ChatRepository in variant 1.
     */
    public final Object settingsOrRepository;
    /**
     * Holds a Function1 in variant 0 and a YouNavigator in variant 1.
     */
    public final Object callbackOrNavigator;
    /**
     * Holds an AnalyticsChatData in variant 0 and a P.h1_2 in variant 1.
     */
    public final Object analyticsOrState;

    /**
     * Here actionHandler is the first parameter, while the variant-0 constructor takes it seventh.
     * The two constructors are told apart by their parameter types, not by position.
     */
    public CHRPSectionThunk(ActionHandler actionHandler, v8.B_2 scope, PdfLoader pdfLoader, PDFFile pdfFile, ChatActions chatActions, ChatRepository chatRepository, YouNavigator youNavigator, P.h1_2 derivedState) {
        this.variant = 1;
        this.actionHandler = actionHandler;
        this.scope = scope;
        this.headerItemOrPdfLoader = pdfLoader;
        this.chatEntryOrPdfFile = pdfFile;
        this.stateOrChatActions = chatActions;
        this.settingsOrRepository = chatRepository;
        this.callbackOrNavigator = youNavigator;
        this.analyticsOrState = derivedState;
    }

    public CHRPSectionThunk(v8.B_2 scope, HeaderItem headerItem, ChatEntry chatEntry, P.g0_2 state, UiSettings uiSettings, Function1 callback, ActionHandler actionHandler, AnalyticsChatData analyticsChatData) {
        this.variant = 0;
        this.scope = scope;
        this.headerItemOrPdfLoader = headerItem;
        this.chatEntryOrPdfFile = chatEntry;
        this.stateOrChatActions = state;
        this.settingsOrRepository = uiSettings;
        this.callbackOrNavigator = callback;
        this.actionHandler = actionHandler;
        this.analyticsOrState = analyticsChatData;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UiSettings uiSettings = (UiSettings) this.settingsOrRepository;
                Function1 callback = (Function1) this.callbackOrNavigator;
                return CHRPHeaderKt.dismissTooltipAndLaunchAnalytics(this.scope, (HeaderItem) this.headerItemOrPdfLoader, (ChatEntry) this.chatEntryOrPdfFile, (P.g0_2) this.stateOrChatActions, uiSettings, callback, this.actionHandler, (AnalyticsChatData) this.analyticsOrState);
            // Only variant 1 reaches this branch, since no constructor sets any other value.
            default:
                PDFFile pdfFile = (PDFFile) this.chatEntryOrPdfFile;
                ChatActions chatActions = (ChatActions) this.stateOrChatActions;
                ChatRepository chatRepository = (ChatRepository) this.settingsOrRepository;
                return CHRPTurnContentKt.onPdfBannerAction(this.actionHandler, this.scope, (PdfLoader) this.headerItemOrPdfLoader, pdfFile, chatActions, chatRepository, (YouNavigator) this.callbackOrNavigator, (P.h1_2) this.analyticsOrState);
        }
    }
}
