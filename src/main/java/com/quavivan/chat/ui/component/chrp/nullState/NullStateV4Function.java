/*
 * Adapts three composable calls to the Function2 shape of a Composer plus an Integer. The
 * constructors store a boolean, an untyped value, a function and a changed mask. invoke switches
 * on id, casts value and function to what the chosen helper takes, and passes them with the
 * Composer and the int from p1. Id 0 forwards a List and a Function1, id 1 an AgentModel and a
 * Function0, and any other id a Function0 and a Function2.
 */
package com.quavivan.chat.ui.component.chrp.nullState;

import androidx.compose.runtime.Composer;

import com.quavivan.chat.ui.component.models.ModelAgentKt;
import com.quavivan.chat.ui.component.review.YouReviewPrompt_androidKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.model.AgentModel;

// Composable lambda bodies for NullStateV4, ModelAgent and the review prompt

public final class NullStateV4Function implements Function2 {
    // Selects which lambda body invoke runs
    public final int id;
    public final Object value;
    public final Function function;
    public final boolean flag;
    public final int changed;

    /**
     * Always id 1, so value is an AgentModel and function a Function0, as case 1 expects.
     */
    public NullStateV4Function(final AgentModel agentModel, final Function0 agentClicked, final boolean updateDicebear, final int $changed) {
        this.id = 1;
        this.value = agentModel;
        this.function = agentClicked;
        this.flag = updateDicebear;
        this.changed = $changed;
    }

    /**
     * The caller picks the id. Because value and function are untyped, their runtime types must
     * suit the branch that id selects, or invoke throws ClassCastException.
     */
    public NullStateV4Function(final boolean flag, final Object value, final Function function, final int $changed, final int id) {
        this.id = id;
        this.flag = flag;
        this.value = value;
        this.function = function;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.id) {
            case 0: {
                final Composer composer = (Composer) p0;
                // Casting an Object to int unboxes through Integer, so p1 must be a non-null
                // Integer.
                final int n = (int) p1;
                final List list = (List) this.value;
                final Function1 callback = (Function1) this.function;
                final int $changed = this.changed;
                return NullStateV4Kt.invoke(this.flag, list, callback, $changed, composer, n);
            }
            case 1: {
                final Composer composer2 = (Composer) p0;
                final int n2 = (int) p1;
                final boolean flag = this.flag;
                final int $changed2 = this.changed;
                return ModelAgentKt.renderModelAgent((AgentModel) this.value, (Function0) this.function, flag, $changed2, composer2, n2);
            }
            default: {
                final Composer composer3 = (Composer) p0;
                final int n3 = (int) p1;
                final Function2 content = (Function2) this.function;
                final int $changed3 = this.changed;
                return YouReviewPrompt_androidKt.invokeCustomPrompt(this.flag, (Function0) this.value, content, $changed3, composer3, n3);
            }
        }
    }
}
