/*
 * Captures a markdown block's inputs and replays them through a two-argument invoke that supplies
 * a P.m_2 and an int. Kind 0 routes to YouMarkdownContentV2Kt.updateYouMarkdownContentV2 and any
 * other kind to YouMarkdownKt.updateYouMarkdown, with the same ten-argument order in both.
 */
package com.quavivan.chat.ui.component.markdown;

import P.m_2;

import b0.s_2;

import k8.a_2;
import k8.k_2;
import k8.n_2;

public final class YouMarkdownBlockLambda2 implements n_2 {
    public final int kind;
    public final s_2 state;
    public final String text;
    public final k_2 onLink;
    public final k_2 onImage;
    public final a_2 leading;
    public final a_2 trailing;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind comes last in the parameter list but is stored first; every other parameter maps
     * one-to-one onto the field of the same name.
     */
    public YouMarkdownBlockLambda2(s_2 state, String text, k_2 onLink, k_2 onImage, a_2 leading, a_2 trailing, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.text = text;
        this.onLink = onLink;
        this.onImage = onImage;
        this.leading = leading;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument must be an Integer; it is unboxed before the call, so null
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                return YouMarkdownContentV2Kt.updateYouMarkdownContentV2(this.state, this.text, this.onLink, this.onImage, this.leading, this.trailing, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return YouMarkdownKt.updateYouMarkdown(this.state, this.text, this.onLink, this.onImage, this.leading, this.trailing, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
