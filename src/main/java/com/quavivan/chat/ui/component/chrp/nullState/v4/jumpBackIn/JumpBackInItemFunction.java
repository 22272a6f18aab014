/*
 * Adapts four composable calls to a Function2 of Composer and Integer: JumpBackInItem, the query
 * bar mic button, its tooltip and the review prompt. Each constructor fixes an id and packs its
 * arguments into a boolean flag, a Function0 action, two untyped slots and a changed mask. invoke
 * switches on id, casts the slots to what that helper takes, and forwards the Composer and mask.
 * Ids 1 to 3 also forward the int from p1, and return the helper's result.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn;

import androidx.compose.runtime.Composer;

import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2MicButtonKt;
import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2TooltipKt;
import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2TooltipPage;
import com.quavivan.chat.ui.component.review.YouReviewPrompt_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat.tasks.SpeechRecognitionHelper;

import x.l_2;

// Composable lambda bodies for JumpBackInItem, the query bar mic button and tooltip, and the review prompt

public final class JumpBackInItemFunction implements Function2 {
    // Selects which lambda body invoke runs
    public final int id;
    /**
     * primary and secondary hold Strings for id 0, a SpeechRecognitionHelper and a Function0 for
     * id 1, an l_2 and a QueryBarV2TooltipPage for id 2, and two Function0 values for id 3.
     */
    public final Object primary;
    public final boolean flag;
    public final Function0 action;
    public final Object secondary;
    public final int changed;

    public JumpBackInItemFunction(final String title, final String pageIcon, final boolean isTooltipVisible, final Function0 updateDicebear, final int $changed) {
        this.id = 0;
        this.primary = title;
        this.secondary = pageIcon;
        this.flag = isTooltipVisible;
        this.action = updateDicebear;
        this.changed = $changed;
    }

    /**
     * Id 1 stores the second Function0 in secondary rather than action, so case 1 reads it from
     * there.
     */
    public JumpBackInItemFunction(final SpeechRecognitionHelper speechRecognitionHelper, final boolean transitionState, final Function0 onClick, final Function0 showCustomPrompt, final int $changed$0) {
        this.id = 1;
        this.primary = speechRecognitionHelper;
        this.flag = transitionState;
        this.action = onClick;
        this.secondary = showCustomPrompt;
        this.changed = $changed$0;
    }

    public JumpBackInItemFunction(final boolean transitionState, final l_2 onDismissRequest, final QueryBarV2TooltipPage page, final Function0 onDismiss, final int $changed$0) {
        this.id = 2;
        this.flag = transitionState;
        this.primary = onDismissRequest;
        this.secondary = page;
        this.action = onDismiss;
        this.changed = $changed$0;
    }

    /**
     * Id 3 puts showCustomPrompt in action and onDismiss and onConfirm in primary and secondary.
     * The default branch passes them in the order action, primary, secondary.
     */
    public JumpBackInItemFunction(final boolean triggerPrompt, final Function0 showCustomPrompt, final Function0 onDismiss, final Function0 onConfirm, final int $changed) {
        this.id = 3;
        this.flag = triggerPrompt;
        this.action = showCustomPrompt;
        this.primary = onDismiss;
        this.secondary = onConfirm;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // The constructors only ever set ids 0 to 3, so default serves id 3 alone.
        switch (this.id) {
            case 0: {
                final Composer composer = (Composer) p0;
                final int n = (int) p1;
                final Function0 function0 = this.action;
                final int changed = this.changed;
                // Unlike the other branches, this one calls the composable directly and ignores
                // the int from p1. It sets bit 0 of changed (4 becomes 5) before
                // updateChangedFlags, then returns Unit itself.
                JumpBackInItemKt.JumpBackInItem((String) this.primary, (String) this.secondary, this.flag, function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) p0;
                final int n2 = (int) p1;
                final Function0 function2 = (Function0) this.secondary;
                final int changed2 = this.changed;
                // action goes before secondary, restoring the constructor's
                // onClick-then-showCustomPrompt order.
                return QueryBarV2MicButtonKt.composeMicButton((SpeechRecognitionHelper) this.primary, this.flag, this.action, function2, changed2, composer2, n2);
            }
            case 2: {
                final Composer composer3 = (Composer) p0;
                final int n3 = (int) p1;
                final Function0 function3 = this.action;
                final int changed3 = this.changed;
                return QueryBarV2TooltipKt.queryBarV2TooltipUpdate(this.flag, (l_2) this.primary, (QueryBarV2TooltipPage) this.secondary, function3, changed3, composer3, n3);
            }
            default: {
                final Composer composer4 = (Composer) p0;
                final int n4 = (int) p1;
                final Function0 function5 = (Function0) this.secondary;
                final int changed4 = this.changed;
                return YouReviewPrompt_androidKt.invokeYouReviewPrompt(this.flag, this.action, (Function0) this.primary, function5, changed4, composer4, n4);
            }
        }
    }
}
