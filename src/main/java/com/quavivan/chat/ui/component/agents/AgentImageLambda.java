/*
 * Defers one of six composable calls that share one shape: an s_2, a String and two ints, followed
 * by the m_2 and Integer given to invoke. classId alone selects the target, so a single
 * constructor serves every case.
 */
package com.quavivan.chat.ui.component.agents;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.view.CHRPActionsViewKt;
import com.quavivan.chat.ui.view.DebugViewKt;
import com.quavivan.chat.ui.view.ImageViewKt;
import com.quavivan.chat.ui.view.LoginOTPViewKt;
import com.quavivan.chat.ui.view.SelectTextViewKt;

import k8.n_2;

/** Restartable composable lambda shared by several call sites; {@code classId} picks the composable to call. */
public final class AgentImageLambda implements n_2 {
    public final int $arg1;
    public final int $arg2;
    public final int classId;
    /**
     * $retryError is the String passed second to every target and $windowInsets is the s_2 passed
     * first. Both are read only by invoke.
     */
    public final String $retryError;
    public final s_2 $windowInsets;

    /**
     * classId is stored as given with no range check. Values 0 to 4 select a named case, and every
     * other value, including negatives, falls to the default selectTextViewUpdate call.
     */
    public AgentImageLambda(s_2 modifier, String chatRepository, int arg1, int arg2, int classId) {
        this.classId = classId;
        this.$windowInsets = modifier;
        this.$retryError = chatRepository;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        m_2 composer;
        switch (this.classId) {
            case 0: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                // rawComposer must be an m_2 and changed an Integer or null, or the casts throw
                // ClassCastException before the target runs.
                composer = (m_2) rawComposer;
                return DefaultAgentImageKt.invokeDefaultAgentImage(this.$windowInsets, this.$retryError, arg1, arg2, composer, (Integer) changed);
            }
            case 1: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                composer = (m_2) rawComposer;
                return CHRPActionsViewKt.rebuildCHRPActionsView(this.$windowInsets, this.$retryError, arg1, arg2, composer, (Integer) changed);
            }
            case 2: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                composer = (m_2) rawComposer;
                return DebugViewKt.invokeDebugView(this.$windowInsets, this.$retryError, arg1, arg2, composer, (Integer) changed);
            }
            case 3: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                composer = (m_2) rawComposer;
                return ImageViewKt.renderImageView(this.$windowInsets, this.$retryError, arg1, arg2, composer, (Integer) changed);
            }
            case 4: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                composer = (m_2) rawComposer;
                return LoginOTPViewKt.showOtpCodeEntryBox(this.$windowInsets, this.$retryError, arg1, arg2, composer, (Integer) changed);
            }
            default: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                composer = (m_2) rawComposer;
                return SelectTextViewKt.selectTextViewUpdate(this.$windowInsets, this.$retryError, arg1, arg2, composer, (Integer) changed);
            }
        }
    }
}
