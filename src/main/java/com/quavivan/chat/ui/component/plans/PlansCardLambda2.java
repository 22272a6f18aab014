/*
 * Captures the inputs of one of two unrelated calls and replays them through a two-argument
 * invoke. Each constructor fixes kind itself: the one starting with a t0_2 sets 0 and routes to
 * PlansCardKt.invokePlansCard, and the one starting with an s_2 sets 1 and routes to
 * DebugViewKt.recomposeDebugViewItem. Fields typed Object or e_2 hold differently typed values per
 * kind and are cast back on invoke.
 */
package com.quavivan.chat.ui.component.plans;

import H9.p_2;

import P.m_2;

import X7.e_2;

import b0.s_2;

import com.quavivan.chat.ui.view.DebugViewKt;

import k8.a_2;
import k8.k_2;
import k8.n_2;
import k8.o_2;

import y.t0_2;

public final class PlansCardLambda2 implements n_2 {
    public final int kind;
    public final s_2 state;
    public final String title;
    public final String subtitle;
    /**
     * Label, caption, note and action are typed Object because kind 0 stores t0_2 and p_2 values
     * in them, while kind 1 stores Strings and a k_2.
     */
    public final Object label;
    public final Object caption;
    public final Object note;
    public final boolean highlighted;
    public final Object action;
    /**
     * Holds an a_2 for kind 0 and an o_2 for kind 1, both stored under the e_2 field type.
     */
    public final e_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public PlansCardLambda2(t0_2 label, s_2 state, p_2 caption, String title, p_2 note, p_2 action, String subtitle, boolean highlighted, a_2 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.label = label;
        this.state = state;
        this.caption = caption;
        this.title = title;
        this.note = note;
        this.action = action;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public PlansCardLambda2(s_2 state, String title, String subtitle, String label, String caption, String note, boolean highlighted, k_2 action, o_2 content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
        this.note = note;
        this.highlighted = highlighted;
        this.action = action;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts hold only when kind matches the constructor that set it; kind is final and
        // assigned only in the constructors, so each instance keeps that pairing.
        switch (this.kind) {
            case 0:
                return PlansCardKt.invokePlansCard((t0_2) this.label, this.state, (p_2) this.caption, this.title, (p_2) this.note, (p_2) this.action, this.subtitle, this.highlighted, (a_2) this.content, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return DebugViewKt.recomposeDebugViewItem(this.state, this.title, this.subtitle, (String) this.label, (String) this.caption, (String) this.note, this.highlighted, (k_2) this.action, (o_2) this.content, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
