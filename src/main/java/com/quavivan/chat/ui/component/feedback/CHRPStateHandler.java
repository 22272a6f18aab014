/*
 * A single-argument callback whose captured subject and incoming value change type with kind. Kind
 * 0 takes a view model and a Boolean for the additional-sources toggle, and kind 1 a BannerLink
 * and an Integer index for link clicks. Kind 2 and above take a String and a g_2 for favicon
 * errors.
 */
package com.quavivan.chat.ui.component.feedback;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import app.image.g_2;

import kotlin.jvm.functions.Function1;

public final class CHRPStateHandler implements Function1 {

    public final int kind;

    public final Object subject;

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                // The Boolean and Integer are unboxed, so a null argument throws
                // NullPointerException before the helper runs.
                return CHRPFooterKt.updateSearchAdditionalSources(((CHRPViewModel) this.subject), ((Boolean) it).booleanValue());
            case 1:
                return CHRPInlineBannerKt.onLinkClicked(((BannerLink) this.subject), ((Integer) it).intValue());
            default:
                return FaviconKt.onFaviconError(((String) this.subject), ((g_2) it));
        }
    }

    public CHRPStateHandler(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }

}
