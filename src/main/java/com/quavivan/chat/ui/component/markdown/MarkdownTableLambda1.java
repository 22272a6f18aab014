/*
 * Holds six values captured at construction and, on invoke, passes them with the incoming h7.p_2
 * argument to MarkdownTableKt.buildLazyTableContent. It has no kind switch, so every call goes to
 * that one method, and because the fields are final each invoke sees the same list references that
 * were passed in.
 */
package com.quavivan.chat.ui.component.markdown;

import W6.s_2;

import selvaria.n_2;

import h7.p_2;

import java.util.List;

import k8.k_2;

public final class MarkdownTableLambda1 implements k_2 {
    public final List items;
    public final s_2 state;
    public final boolean enabled;
    public final n_2 onClick;
    public final List headerCells;
    public final List bodyRows;

    public MarkdownTableLambda1(List items, s_2 state, boolean enabled, n_2 onClick, List headerCells, List bodyRows) {
        this.items = items;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.headerCells = headerCells;
        this.bodyRows = bodyRows;
    }

    @Override
    public final Object invoke(Object obj) {
        return MarkdownTableKt.buildLazyTableContent(this.items, this.state, this.enabled, this.onClick, this.headerCells, this.bodyRows, (p_2) obj);
    }
}
