/*
 * Adapts three composable calls to a Function2 of Composer and Integer. They share fields for an
 * agent list, two Function0 handlers, a Function1 callback, a changed mask and an untyped payload.
 * invoke switches on id, casts payload to whatever its branch needs, and forwards everything plus
 * the Composer and the int from p1. Id 0 reaches GetStartedKt, id 1 GetStartedListKt, and any
 * other id ModelAgentsListKt.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted;

import androidx.compose.runtime.Composer;

import com.quavivan.chat.ui.component.models.ModelAgentsListKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.model.AgentModel;

// Composable lambda bodies for GetStarted, GetStartedList and ModelAgentsList

public final class GetStartedListFunction implements Function2 {
    // Selects which lambda body invoke runs
    public final int id;
    /**
     * Holds an AgentModel for the first constructor and the checkAndTriggerPrompt Function0 for
     * the second; each branch casts it to match.
     */
    public final Object payload;
    public final List agents;
    public final Function1 callback;
    public final Function0 isUserPro;
    public final Function0 signInNavigateHandler;
    public final int changed;

    /**
     * Always id 2, which invoke handles in its default branch.
     */
    public GetStartedListFunction(final AgentModel agentModel, final List agents, final Function1 callback, final Function0 isUserPro, final Function0 signInNavigateHandler, final int $changed) {
        this.id = 2;
        this.payload = agentModel;
        this.agents = agents;
        this.callback = callback;
        this.isUserPro = isUserPro;
        this.signInNavigateHandler = signInNavigateHandler;
        this.changed = $changed;
    }

    /**
     * Only ids 0 and 1 read payload as a Function0. Any other id reaches the default branch, which
     * casts payload to AgentModel and throws ClassCastException on the Function0 stored here.
     */
    public GetStartedListFunction(final List agents, final Function0 isUserPro, final Function0 signInNavigateHandler, final Function0 checkAndTriggerPrompt, final Function1 callback, final int $changed, final int id) {
        this.id = id;
        this.agents = agents;
        this.isUserPro = isUserPro;
        this.signInNavigateHandler = signInNavigateHandler;
        this.payload = checkAndTriggerPrompt;
        this.callback = callback;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.id) {
            case 0: {
                final Composer composer = (Composer) p0;
                final int n = (int) p1;
                final Function1 callback = this.callback;
                final int $changed = this.changed;
                // Ids 0 and 1 pass identical arguments in identical order; only the target helper
                // differs.
                return GetStartedKt.callGetStarted(this.agents, this.isUserPro, this.signInNavigateHandler, (Function0) this.payload, callback, $changed, composer, n);
            }
            case 1: {
                final Composer composer2 = (Composer) p0;
                final int n2 = (int) p1;
                final Function1 callback2 = this.callback;
                final int $changed2 = this.changed;
                return GetStartedListKt.callGetStartedList(this.agents, this.isUserPro, this.signInNavigateHandler, (Function0) this.payload, callback2, $changed2, composer2, n2);
            }
            default: {
                final Composer composer3 = (Composer) p0;
                final int n3 = (int) p1;
                final Function0 signInNavigateHandler = this.signInNavigateHandler;
                final int $changed3 = this.changed;
                // The order differs from the other branches: callback comes before isUserPro and
                // signInNavigateHandler here.
                return ModelAgentsListKt.invokeModelAgentsList((AgentModel) this.payload, this.agents, this.callback, this.isUserPro, signInNavigateHandler, $changed3, composer3, n3);
            }
        }
    }
}
