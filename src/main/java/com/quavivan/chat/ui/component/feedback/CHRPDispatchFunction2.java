/*
 * Stores three Object slots (state, item, callback) and two ints. On invoke it casts them to the
 * types of the function chosen by selector and calls that function with the two invoke arguments
 * appended. The general constructor accepts any selector, while two narrower constructors
 * hard-wire selectors 3 and 9 and type-check their arguments at compile time. The slot names do
 * not reliably describe their contents. State usually carries a b0.s_2 but holds ChatActions in
 * case 7 and a List in the default branch, and callback holds a String in case 2 and a
 * SerpResultData in case 8.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

import app.events.ChatActions;

import inappmessage.InAppMessageButtonContent;

import app.markdown2.Link;

import app.chat.model.SerpResultData;
import app.chat.model.SourceToken;

import com.quavivan.chat.ui.component.chrp.attachments.AttachedItemCloseButtonKt;
import com.quavivan.chat.ui.component.inappmessage.InAppMessageButtonKt;
import com.quavivan.chat.ui.component.markdown.MarkdownInlineLinkKt;
import com.quavivan.chat.ui.navigation.BottomNavigationBarKt;
import com.quavivan.chat.ui.utils.FocusManagementKt;
import com.quavivan.chat.ui.view.HomeTab;
import com.quavivan.chat.ui.view.SourcesBottomSheetViewKt;
import com.quavivan.chat.ui.view.WorkflowStepDetailViewKt;

import java.util.List;

public final class CHRPDispatchFunction2 implements k8.n_2 {
    /**
     * Cases 0 to 8 are explicit. Anything else, including the 9 set by the first constructor, runs
     * WorkflowStepDetailViewKt.recomposeButtonRow.
     */
    public final int selector;
    public final int firstInt;
    public final Object state;
    public final Object item;
    public final Object callback;
    public final int secondInt;

    /**
     * Fixes selector 9, which no case matches, so invoke takes the default branch. There firstInt
     * is passed first, ahead of the Object slots.
     */
    public CHRPDispatchFunction2(int firstInt, List state, k8.a_2 item, k8.a_2 callback, int secondInt) {
        this.selector = 9;
        this.firstInt = firstInt;
        this.state = state;
        this.item = item;
        this.callback = callback;
        this.secondInt = secondInt;
    }

    /**
     * General form in which the caller must match selector to slot types; nothing is checked until
     * invoke casts them.
     */
    public CHRPDispatchFunction2(Object state, Object item, Object callback, int firstInt, int secondInt, int selector) {
        this.selector = selector;
        this.state = state;
        this.item = item;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes selector 3. The y.u_2 goes in item and the b0.s_2 in state, and case 3 passes item
     * before state.
     */
    public CHRPDispatchFunction2(y.u_2 item, b0.s_2 state, k8.a_2 callback, int firstInt, int secondInt) {
        this.selector = 3;
        this.item = item;
        this.state = state;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxed before the switch, so a null second argument throws NullPointerException for
        // every selector.
        int changed = (Integer) p2;
        switch (this.selector) {
            case 0: {
                m_2 composer = (m_2) p1;
                return CHRPNestedWorkflowKt.renderNestedSourceClick((b0.s_2) this.state, (SourceToken) this.item, (k8.k_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 1: {
                m_2 composer = (m_2) p1;
                return ClarifyingQuestionsKt.renderClarifyingQuestions((b0.s_2) this.state, (List) this.item, (k8.k_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 2: {
                m_2 composer = (m_2) p1;
                // Case 2 passes both item and callback as String arguments.
                return FaviconKt.faviconRecompose((b0.s_2) this.state, (String) this.item, (String) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 3: {
                m_2 composer = (m_2) p1;
                return AttachedItemCloseButtonKt.renderAttachedItemCloseButton((y.u_2) this.item, (b0.s_2) this.state, (k8.a_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 4: {
                m_2 composer = (m_2) p1;
                return InAppMessageButtonKt.invokeInAppMessageButton((b0.s_2) this.state, (InAppMessageButtonContent) this.item, (k8.a_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 5: {
                m_2 composer = (m_2) p1;
                return MarkdownInlineLinkKt.markdownInlineLinkBlock((b0.s_2) this.state, (Link) this.item, (k8.a_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 6: {
                m_2 composer = (m_2) p1;
                return BottomNavigationBarKt.updateBottomNavigationBar((b0.s_2) this.state, (HomeTab) this.item, (k8.k_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 7: {
                m_2 composer = (m_2) p1;
                // Case 7 takes ChatActions from state and a g0.p_2 from item, not the usual b0.s_2
                // first argument.
                return FocusManagementKt.handleGlobalFocusEventsLambda((ChatActions) this.state, (g0.p_2) this.item, (k8.a_2) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            case 8: {
                m_2 composer = (m_2) p1;
                // Item is cast to Integer rather than unboxed here, and the cast itself lets a
                // null item through.
                return SourcesBottomSheetViewKt.rerenderSourceRow((b0.s_2) this.state, (Integer) this.item, (SerpResultData) this.callback, this.firstInt, this.secondInt, composer, changed);
            }
            default: {
                m_2 composer = (m_2) p1;
                k8.a_2 callback = (k8.a_2) this.callback;
                // Argument order differs from the other cases: firstInt leads, then state as a
                // List, then item and callback as k8.a_2, then secondInt.
                return WorkflowStepDetailViewKt.recomposeButtonRow(this.firstInt, (List) this.state, (k8.a_2) this.item, callback, this.secondInt, composer, changed);
            }
        }
    }
}
