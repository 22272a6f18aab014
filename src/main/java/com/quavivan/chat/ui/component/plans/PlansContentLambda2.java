/*
 * Captures an s_2 state, an f_2 plan, three n_2 values and a feature list, then replays them
 * through a two-argument invoke. Kind 0 calls PlansContentKt.invokePlansContent and any other kind
 * calls invokePlansActualContent. Each gets the same eight captured values, followed by the P.m_2
 * and the int unboxed from invoke.
 */
package com.quavivan.chat.ui.component.plans;

import P.m_2;

import V5.f_2;

import b0.s_2;

import java.util.List;

import k8.n_2;

public final class PlansContentLambda2 implements n_2 {
    public final int kind;
    public final s_2 state;
    public final f_2 plan;
    public final n_2 header;
    public final n_2 footer;
    public final List features;
    public final n_2 action;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind is the last constructor parameter; changedFlags and defaultFlags are stored and passed
     * on unchanged.
     */
    public PlansContentLambda2(s_2 state, f_2 plan, n_2 header, n_2 footer, List features, n_2 action, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.plan = plan;
        this.header = header;
        this.footer = footer;
        this.features = features;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PlansContentKt.invokePlansContent(this.state, this.plan, this.header, this.footer, this.features, this.action, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return PlansContentKt.invokePlansActualContent(this.state, this.plan, this.header, this.footer, this.features, this.action, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
