/*
 * Replays one of nine composable calls that each take a Modifier, a Function0 and two saved ints,
 * picking the target by kind. Kinds 0 to 3 reach button composables in this package, 4 and 5 the
 * query bar's stop-recording and stop-generating buttons, 6 and 7 the chat history options and
 * upgrade buttons, and any other value the chat history view update. The constructor only stores
 * values, and invoke casts its two arguments and forwards everything in one fixed order.
 */
package com.quavivan.chat.ui.component.button;

import P.Composer;

import b0.Modifier;

import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2Kt;
import com.quavivan.chat.ui.component.history.ChatHistoryOptionsButtonKt;
import com.quavivan.chat.ui.component.history.ChatHistoryUpgradeButtonKt;
import com.quavivan.chat.ui.view.ChatHistoryViewKt;

import k8.Function0;
import k8.Function2;

public final class ButtonLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changedFlags;

    /**
     * kind is last and unchecked; 0 to 7 each have their own case, while 8, 9 or -1 all go to
     * chatHistoryViewUpdate.
     */
    public ButtonLambda(Modifier modifier, Function0 onClick, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing the second argument throws NullPointerException if it is null; every
                // case repeats this cast.
                int changedValue = (Integer) obj2;
                return ForceUpdateButtonKt.forceUpdateButtonEntry(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer, changedValue
                );
            case 1:
                Composer composer2 = (Composer) obj;
                int changedValue2 = (Integer) obj2;
                return GetYouProButtonKt.getYouProButtonEntry(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer2, changedValue2
                );
            case 2:
                Composer composer3 = (Composer) obj;
                int changedValue3 = (Integer) obj2;
                return GetYouProButtonNullStateV4Kt.renderGetYouProButtonNullState(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer3, changedValue3
                );
            case 3:
                Composer composer4 = (Composer) obj;
                int changedValue4 = (Integer) obj2;
                // For example, kind 3 with modifier m and onClick f calls invokeSignInButton(m, f,
                // changed, changedFlags, composer, value).
                return SignInButtonKt.invokeSignInButton(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer4, changedValue4
                );
            case 4:
                Composer composer5 = (Composer) obj;
                int changedValue5 = (Integer) obj2;
                return QueryBarV2Kt.stopRecordingButton(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer5, changedValue5
                );
            case 5:
                Composer composer6 = (Composer) obj;
                int changedValue6 = (Integer) obj2;
                return QueryBarV2Kt.queryBarStopGeneratingButton(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer6, changedValue6
                );
            case 6:
                Composer composer7 = (Composer) obj;
                int changedValue7 = (Integer) obj2;
                return ChatHistoryOptionsButtonKt.invokeOptionsButton(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer7, changedValue7
                );
            case 7:
                Composer composer8 = (Composer) obj;
                int changedValue8 = (Integer) obj2;
                return ChatHistoryUpgradeButtonKt.renderChatHistoryUpgradeButton(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer8, changedValue8
                );
            // default covers kind 8 and any value outside 0 to 7, so a new kind given no case of
            // its own would silently render the chat history view update.
            default:
                Composer composer9 = (Composer) obj;
                int changedValue9 = (Integer) obj2;
                return ChatHistoryViewKt.chatHistoryViewUpdate(
                        this.modifier, this.onClick, this.changed, this.changedFlags, composer9, changedValue9
                );
        }
    }
}
