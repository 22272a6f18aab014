/*
 * Zero-argument callback that computes one derived view of an Answer, chosen by a selector fixed
 * at construction. The possible views are agent sources, image attachments, sources grouped by
 * index, the PDF source or thumbnail, web sources, attached files and uncited sources.
 */
package com.quavivan.chat.ui.component.feedback;

import app.chat.model.Answer;

public final class ChrpTurnContentThunk implements k8.a_2 {
    public final Answer content;
    public final int selector;

    public ChrpTurnContentThunk(Answer answer, int i) {
        selector = i;
        content = answer;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 6 each pick their own getter, and 7 or anything higher falls to
        // getUncitedSources; the result is computed afresh on every invoke.
        switch (selector) {
            case 0:
                return CHRPTurnContentKt.getAgentSources(content);
            case 1:
                return CHRPTurnContentKt.getImageAttachments(content);
            case 2:
                return CHRPTurnContentKt.groupSourcesByIndex(content);
            case 3:
                return CHRPTurnContentKt.getPdfSource(content);
            case 4:
                return CHRPTurnContentKt.getPdfThumbnail(content);
            case 5:
                return CHRPTurnContentKt.collectWebSources(content);
            case 6:
                return CHRPTurnContentKt.collectAttachedFiles(content);
            default:
                return CHRPTurnContentKt.getUncitedSources(content);
        }
    }
}
