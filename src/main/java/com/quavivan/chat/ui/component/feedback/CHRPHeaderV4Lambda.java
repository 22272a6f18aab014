/*
 * Replays one of two composable calls when invoked with a Composer and an int. Variant 0 forwards
 * a header configuration to CHRPHeaderV4Kt.updateHeader. Variant 1 forwards six strings, two flags
 * and two callbacks to DebugViewKt.updateDebugView. Both constructors write into the same fields,
 * so several Object fields hold a ChatEntry or Function0 in variant 0 and a String in variant 1,
 * and invoke casts them back per branch.
 */
package com.quavivan.chat.ui.component.feedback;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatEntry;

import com.quavivan.chat.ui.view.DebugViewKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CHRPHeaderV4Lambda implements Function2 {
    public final int variant;
    public final b0.s_2 modifier;
    /**
     * Holds a ChatEntry in variant 0 and the second string in variant 1.
     */
    public final Object chatEntryOrText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String text;
    /**
     * firstActionOrText through fourthActionOrText each hold a Function0 in variant 0 and one of
     * the third to sixth strings in variant 1.
     */
    public final Object firstActionOrText;
    public final Function1 callback;
    public final Object secondActionOrText;
    public final Object thirdActionOrText;
    public final Object fourthActionOrText;
    /**
     * Typed as the shared Function supertype because it holds a Function0 in variant 0 and a
     * Function1 in variant 1.
     */
    public final Function lastCallback;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public CHRPHeaderV4Lambda(b0.s_2 modifier, ChatEntry chatEntry, boolean firstFlag, boolean secondFlag, String text, Function0 firstAction, Function1 callback, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 lastAction, int changed, int changed1, int changed2) {
        this.variant = 0;
        this.modifier = modifier;
        this.chatEntryOrText = chatEntry;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.firstActionOrText = firstAction;
        this.callback = callback;
        this.secondActionOrText = secondAction;
        this.thirdActionOrText = thirdAction;
        this.fourthActionOrText = fourthAction;
        this.lastCallback = lastAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * The first string goes to text and the other five go to the OrText fields in order. The
     * variant-1 branch reads them back in that order, so updateDebugView receives the strings in
     * the sequence they were passed here.
     */
    public CHRPHeaderV4Lambda(b0.s_2 modifier, String text, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, boolean firstFlag, boolean secondFlag, Function1 callback, Function1 lastCallback, int changed, int changed1, int changed2) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.chatEntryOrText = secondText;
        this.firstActionOrText = thirdText;
        this.secondActionOrText = fourthText;
        this.thirdActionOrText = fifthText;
        this.fourthActionOrText = sixthText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.lastCallback = lastCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        switch (this.variant) {
            case 0:
                int intValue = (Integer) flagsObject;
                // These casts depend on the variant-0 constructor: lastCallback must be a
                // Function0 and every OrText field must hold a ChatEntry or Function0.
                return CHRPHeaderV4Kt.updateHeader(this.modifier, (ChatEntry) this.chatEntryOrText, this.firstFlag, this.secondFlag, this.text, (Function0) this.firstActionOrText, this.callback, (Function0) this.secondActionOrText, (Function0) this.thirdActionOrText, (Function0) this.fourthActionOrText, (Function0) this.lastCallback, this.changed, this.changed1, this.changed2, composer, intValue);
            default:
                int debugFlags = (Integer) flagsObject;
                // Every variant other than 0 reaches this call. Casting lastCallback to Function1
                // and the OrText fields to String depends on the variant-1 constructor having run.
                return DebugViewKt.updateDebugView(this.modifier, this.text, (String) this.chatEntryOrText, (String) this.firstActionOrText, (String) this.secondActionOrText, (String) this.thirdActionOrText, (String) this.fourthActionOrText, this.firstFlag, this.secondFlag, this.callback, (Function1) this.lastCallback, this.changed, this.changed1, this.changed2, composer, debugFlags);
        }
    }
}
