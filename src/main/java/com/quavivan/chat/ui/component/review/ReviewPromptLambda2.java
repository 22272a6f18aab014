/*
 * Routes a two-argument invoke to one of three calls: YouReviewPrompt_androidKt.invokeReviewPrompt
 * for kind 0, HomeViewKt.renderHomeViewHeader for kind 1 and ChatDialogsKt.chatRenameDialogContent
 * otherwise. The first constructor takes kind from its caller along with three a_2 values. The
 * second fixes kind at 2 and stores a String and a k_2.
 */
package com.quavivan.chat.ui.component.review;

import P.m_2;

import X7.e_2;

import com.quavivan.chat.ui.component.dialog.ChatDialogsKt;
import com.quavivan.chat.ui.view.HomeViewKt;

import k8.a_2;
import k8.k_2;
import k8.n_2;

public final class ReviewPromptLambda2 implements n_2 {
    public final int kind;
    public final a_2 onDismiss;
    /**
     * Typed Object because it holds an a_2 for kinds 0 and 1 and a String for kind 2.
     */
    public final Object content;
    public final e_2 action;
    public final int changedFlags;

    /**
     * Only kinds 0 and 1 match the a_2 values stored here; with any other kind, invoke casts
     * content to String and throws ClassCastException.
     */
    public ReviewPromptLambda2(a_2 onDismiss, a_2 content, a_2 action, int changedFlags, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.content = content;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    public ReviewPromptLambda2(String content, k_2 action, a_2 onDismiss, int changedFlags) {
        this.kind = 2;
        this.content = content;
        this.action = action;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return YouReviewPrompt_androidKt.invokeReviewPrompt(this.onDismiss, (a_2) this.content, (a_2) this.action, this.changedFlags, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return HomeViewKt.renderHomeViewHeader(this.onDismiss, (a_2) this.content, (a_2) this.action, this.changedFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return ChatDialogsKt.chatRenameDialogContent((String) this.content, (k_2) this.action, this.onDismiss, this.changedFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
