/*
 * Two-argument callback that renders either the connection dialog or a PDF thumbnail, keeping its
 * payload as Object and casting it to the type the chosen branch needs.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

public final class ChrpDialogLambda implements k8.n_2 {
    public final Object payload;
    public final int index;
    public final int selector;

    /**
     * Parameters come in the order (index, selector, payload), so new ChrpDialogLambda(4, 0, f)
     * stores 4 as index and 0 as selector.
     */
    public ChrpDialogLambda(int i, int i2, Object obj) {
        selector = i2;
        payload = obj;
        index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = selector;
        switch (i) {
            case 0:
                m_2 composer = (m_2) obj;
                int i2 = ((Integer) obj2).intValue();
                // Selector 0 requires the payload to be a k8.a_2; any other selector casts it to
                // byte[], and a mismatch throws ClassCastException.
                return CHRPConnectionDialogKt.renderCHRPConnectionDialog((k8.a_2) payload, index, composer, i2);
            default:
                m_2 composer2 = (m_2) obj;
                int i3 = ((Integer) obj2).intValue();
                return CHRPPDFBannerKt.renderThumbnail((byte[]) payload, index, composer2, i3);
        }
    }
}
