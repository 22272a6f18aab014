/*
 * Captures a modifier, an ActionItem and two ints, and on invoke forwards them plus the two call
 * arguments to one of two rendering functions, chosen by a selector fixed in the constructor.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.ActionItem;

import P.m_2;

public final class ChrpActionBarLambda implements k8.n_2 {
    public final b0.s_2 modifier;
    public final ActionItem agent;
    public final int paramA;
    public final int paramB;
    /**
     * Zero selects the agent label branch; any other value selects the agent icon branch.
     */
    public final int selector;

    public ChrpActionBarLambda(b0.s_2 modifier, ActionItem actionItem, int i, int i2, int i3) {
        selector = i3;
        this.modifier = modifier;
        agent = actionItem;
        paramA = i;
        paramB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (selector != 0) {
            // The first argument is cast to m_2 and the second unboxed from Integer, so a null
            // second argument throws NullPointerException before either function runs.
            m_2 composer = (m_2) obj;
            int i = ((Integer) obj2).intValue();
            return CHRPAgentIconKt.renderCHRPAgentIcon(modifier, agent, paramA, paramB, composer, i);
        }
        m_2 composer2 = (m_2) obj;
        int i2 = ((Integer) obj2).intValue();
        return CHRPActionBarKt.invokeAgentLabel(modifier, agent, paramA, paramB, composer2, i2);
    }
}
