/*
 * Holds the arguments for one of two banner functions in CHRPInlineBannerKt and replays them later
 * through invoke, which adds the two call-time arguments. The selector fixed at construction
 * decides which function runs and how the shared content field is cast: a String for 0, an H9.p_2
 * for any other value.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

public final class CHRPBannerFunction2 implements k8.n_2 {
    /**
     * 0 picks renderInlineBanner and every other value falls to renderInlineBannerMessage, so
     * content must match the type that branch casts to or invoke throws ClassCastException.
     */
    public final int selector;
    public final b0.s_2 modifier;
    public final H9.b_2 text;
    /**
     * Typed as Object because its real type depends on selector; nothing checks it until invoke.
     */
    public final Object content;
    public final BannerLink link;
    public final long valueA;
    public final long valueB;
    public final long valueC;
    public final long valueD;
    public final int width;
    public final int height;

    public CHRPBannerFunction2(b0.s_2 modifier, H9.b_2 text, Object content, BannerLink link, long valueA, long valueB, long valueC, long valueD, int width, int height, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.text = text;
        this.content = content;
        this.link = link;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        m_2 composer = (m_2) p1;
        switch (selector) {
            case 0: {
                // Unboxing throws NullPointerException if the second argument is null and
                // ClassCastException if it is not an Integer.
                int changed = (Integer) p2;
                return CHRPInlineBannerKt.renderInlineBanner(this.modifier, this.text, (String) this.content, this.link, this.valueA, this.valueB, this.valueC, this.valueD, this.width, this.height, composer, changed);
            }
            default: {
                int changed = (Integer) p2;
                return CHRPInlineBannerKt.renderInlineBannerMessage(this.modifier, this.text, (H9.p_2) this.content, this.link, this.valueA, this.valueB, this.valueC, this.valueD, this.width, this.height, composer, changed);
            }
        }
    }
}
