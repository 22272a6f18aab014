/*
 * Wraps one of four composable calls in an n_2 so it can run later: invoke replays the stored
 * constructor values into the target chosen by classId, then appends its own two arguments, cast
 * to m_2 and Integer. All three constructors fill the same eight fields. The second and third fix
 * classId to 2 and 1, while the first takes it as a parameter.
 */
package com.quavivan.chat.ui.component.agents;

import app.chat.model.ActionItem;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2Kt;
import com.quavivan.chat.ui.view.TextButtonKt;

import k8.a_2;
import k8.k_2;
import k8.n_2;
import k8.o_2;

/** Restartable composable lambda shared by several call sites; {@code classId} picks the composable to call. */
public final class AgentComposableLambda implements n_2 {
    public final int $arg1;
    public final int $arg2;
    public final boolean $arg3;
    public final boolean $isActive;
    /**
     * Holds the one argument whose type differs per target: ActionItem for case 0, k_2 for case 1,
     * o_2 for case 2 and String for the default. The value stored must match the cast of the
     * chosen case, or invoke throws ClassCastException.
     */
    public final Object $isRootKeyboardPackageOpen;
    public final int classId;
    public final a_2 $supportsAutoComplete;
    public final s_2 $webSearchEnabled;

    /**
     * Only constructor that takes classId from the caller. Its Object model suits case 0
     * (ActionItem) and the default (String), and any classId other than 0, 1 or 2, such as 3,
     * reaches the default text button.
     */
    public AgentComposableLambda(s_2 modifier, Object model, boolean isUserPickingAgent, boolean fullHeight, a_2 onAction, int arg1, int arg2, int arg3) {
        this.classId = arg3;
        this.$webSearchEnabled = modifier;
        this.$isRootKeyboardPackageOpen = model;
        this.$isActive = isUserPickingAgent;
        this.$arg3 = fullHeight;
        this.$supportsAutoComplete = onAction;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
    }

    /**
     * Fixes classId to 2 and stores the o_2 in the shared Object slot, which case 2 passes after
     * the a_2, as this constructor receives them.
     */
    public AgentComposableLambda(s_2 content, boolean arg1, boolean arg2, a_2 arg3, o_2 arg4, int arg5, int arg6) {
        this.classId = 2;
        this.$webSearchEnabled = content;
        this.$isActive = arg1;
        this.$arg3 = arg2;
        this.$supportsAutoComplete = arg3;
        this.$isRootKeyboardPackageOpen = arg4;
        this.$arg1 = arg5;
        this.$arg2 = arg6;
    }

    /**
     * Fixes classId to 1 and stores the k_2 in the shared Object slot, which case 1 passes back
     * just before the a_2.
     */
    public AgentComposableLambda(s_2 content, boolean arg1, boolean arg2, k_2 arg3, a_2 arg4, int arg5, int arg6) {
        this.classId = 1;
        this.$webSearchEnabled = content;
        this.$isActive = arg1;
        this.$arg3 = arg2;
        this.$isRootKeyboardPackageOpen = arg3;
        this.$supportsAutoComplete = arg4;
        this.$arg1 = arg5;
        this.$arg2 = arg6;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        switch (this.classId) {
            case 0: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                // Case 0 and the default pass the Object slot second, right after the s_2, while
                // cases 1 and 2 pass both booleans first.
                return AgentItemKt.invokeAgentItem(this.$webSearchEnabled, (ActionItem) this.$isRootKeyboardPackageOpen, this.$isActive, this.$arg3, this.$supportsAutoComplete, arg1, arg2, (m_2) rawComposer, (Integer) changed);
            }
            case 1: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return QueryBarV2Kt.webSearchButton(this.$webSearchEnabled, this.$isActive, this.$arg3, (k_2) this.$isRootKeyboardPackageOpen, this.$supportsAutoComplete, arg1, arg2, (m_2) rawComposer, (Integer) changed);
            }
            case 2: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return QueryBarV2Kt.queryBarButton(this.$webSearchEnabled, this.$isActive, this.$arg3, this.$supportsAutoComplete, (o_2) this.$isRootKeyboardPackageOpen, arg1, arg2, (m_2) rawComposer, (Integer) changed);
            }
            default: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return TextButtonKt.invokeTextButton(this.$webSearchEnabled, (String) this.$isRootKeyboardPackageOpen, this.$isActive, this.$arg3, this.$supportsAutoComplete, arg1, arg2, (m_2) rawComposer, (Integer) changed);
            }
        }
    }
}
