/*
 * Two-argument callback shared by four renderers: the bottom sheet layout, a PDF banner title, a
 * suggestion card list and a single suggestion card. It holds one payload, one second value and an
 * int, and casts them to the types the selected renderer takes.
 */
package com.quavivan.chat.ui.component.feedback;

import model.SuggestionItem;

import P.m_2;

import com.quavivan.chat.ui.navigation.YouNavigator;

import java.util.List;

public final class ChrpSectionLambda implements k8.n_2 {
    public final Object payload;
    public final Object callback;
    public final int flags;
    public final int selector;

    /**
     * Parameters come in the order (flags, selector, payload, callback), and flags is passed as
     * the third argument in every branch.
     */
    public ChrpSectionLambda(int i, int i2, Object obj, Object obj2) {
        selector = i2;
        payload = obj;
        callback = obj2;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = selector;
        // Selector 0 casts payload to YouNavigator and callback to k8.n_2; 1 casts both to String;
        // 2 expects a List and a k8.k_2; 3 and above expect a SuggestionItem and a k8.k_2.
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                // The local i is reused: it held the selector and now holds the unboxed second
                // call argument.
                i = ((Integer) obj2).intValue();
                return BottomSheetLayoutKt.invokeBottomSheetLayout(
                        (YouNavigator) payload, (k8.n_2) callback, flags, composer, i
                );
            case 1:
                m_2 composer2 = (m_2) obj;
                i = ((Integer) obj2).intValue();
                return CHRPPDFBannerKt.renderTitle(
                        (String) payload, (String) callback, flags, composer2, i
                );
            case 2:
                m_2 composer3 = (m_2) obj;
                i = ((Integer) obj2).intValue();
                return CHRPSuggestionCardKt.CHRPSuggestionCardListUpdate(
                        (List) payload, (k8.k_2) callback, flags, composer3, i
                );
            default:
                m_2 composer4 = (m_2) obj;
                i = ((Integer) obj2).intValue();
                return CHRPSuggestionCardKt.CHRPSuggestionCardUpdate(
                        (SuggestionItem) payload, (k8.k_2) callback, flags, composer4, i
                );
        }
    }
}
