/*
 * One-argument callback carrying three captured objects whose types depend on selector, and every
 * branch passes them ahead of the call argument. Case 0 uses three s.e_2 values with an i0.C_2
 * argument. Case 1 uses a CHRPViewModel, ActionHandler and AnalyticsChatData with an ActionItem
 * argument. Case 2 and the default branch take an Integer index, with a Z.w_2 or k8.o_2 target
 * respectively.
 */
package com.quavivan.chat.ui.component.feedback;

import actions.ActionHandler;

import analytics.events.AnalyticsChatData;

import app.chat.model.ActionItem;
import app.chat.model.AgentToken;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

public final class CHRPTripleCapturedFunction1 implements k8.k_2 {
    public final int selector;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public CHRPTripleCapturedFunction1(Object target, Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.selector) {
            case 0:
                i0.C_2 layerScope = (i0.C_2) p;
                return CHRPHeaderV4Kt$CHRPHeaderV4$4$6.applyHeaderLayer((s.e_2) this.target, (s.e_2) this.firstArg, (s.e_2) this.secondArg, layerScope);
            case 1:
                ActionItem item = (ActionItem) p;
                return CHRPFooterKt.onAgentClick((CHRPViewModel) this.target, (ActionHandler) this.firstArg, (AnalyticsChatData) this.secondArg, item);
            case 2:
                // Unboxing throws NullPointerException on a null argument, as does the default
                // branch.
                int index = (Integer) p;
                AgentToken agent = (AgentToken) this.firstArg;
                // In case 2, secondArg is a U0.b_2, while the default branch expects an AgentToken
                // in both captured slots.
                U0.b_2 density = (U0.b_2) this.secondArg;
                return CHRPNestedWorkflowKt.recomposeWorkflowStep((Z.w_2) this.target, agent, density, index);
            default:
                int it = (Integer) p;
                
                AgentToken agentToken = (AgentToken) this.firstArg;
                AgentToken secondAgentToken = (AgentToken) this.secondArg;
                return CHRPNestedWorkflowKt.renderNestedWorkflowItem((k8.o_2) this.target, agentToken, secondAgentToken, it);
        }
    }
}
