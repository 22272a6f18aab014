/*
 * Captures list-rendering arguments for one of two functions and replays them on invoke. The
 * constructor that takes a b0.s_2 first sets selector 0 for renderNestedWorkflowList. The one that
 * takes a List first sets selector 1 for AskOurAgentsKt.recomposeAgents. The state slot is an
 * Object because it holds a b0.s_2 for 0 and a k8.a_2 for 1.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

import com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents.AskOurAgentsKt;

import java.util.List;

public final class CHRPListFunction2 implements k8.n_2 {
    public final int selector;
    public final Object state;
    public final int count;
    public final List items;
    public final boolean flag;
    public final k8.k_2 content;
    public final int firstInt;
    public final int secondInt;

    public CHRPListFunction2(b0.s_2 state, int count, List items, boolean flag, k8.k_2 content, int firstInt, int secondInt) {
        this.selector = 0;
        this.state = state;
        this.count = count;
        this.items = items;
        this.flag = flag;
        this.content = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Selector 1 form. The k8.a_2 stored in state is passed after content, not first as in case 0.
     */
    public CHRPListFunction2(List items, int count, boolean flag, k8.k_2 content, k8.a_2 state, int firstInt, int secondInt) {
        this.selector = 1;
        this.items = items;
        this.count = count;
        this.flag = flag;
        this.content = content;
        this.state = state;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing throws NullPointerException on a null second argument for both selectors.
        int changed = (Integer) p2;
        switch (this.selector) {
            case 0: {
                m_2 composer = (m_2) p1;
                // Only state needs a cast here; items, count, flag and content are already typed
                // fields and pass straight through.
                return CHRPNestedWorkflowKt.renderNestedWorkflowList((b0.s_2) this.state, this.count, this.items, this.flag, this.content, this.firstInt, this.secondInt, composer, changed);
            }
            default: {
                m_2 composer = (m_2) p1;
                return AskOurAgentsKt.recomposeAgents(this.items, this.count, this.flag, this.content, (k8.a_2) this.state, this.firstInt, this.secondInt, composer, changed);
            }
        }
    }
}
