/*
 * Carries the shared context of the query input into a single-argument function: a scope, the chat
 * view model, four g0_2 states and a dismiss callback. Kind 0 and kinds above 1 expect an O0.B_2
 * value and reach the footer or home-view query-change handler. Kind 1 expects a String and
 * reaches submitQuery. All three helpers receive the four states in the same order, so those
 * positions are a contract with each helper.
 */
package com.quavivan.chat.ui.component.feedback;

import P.g0_2;

import v8.B_2;

import com.quavivan.chat.ui.view.CHRPViewKt;
import com.quavivan.chat.ui.view.HomeViewKt;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import kotlin.jvm.functions.Function1;

public final class CHRPFooterNavHandler implements Function1 {

    public final int kind;

    public final B_2 scope;

    public final CHRPViewModel model;

    public final g0_2 firstState;

    public final g0_2 secondState;

    public final g0_2 thirdState;

    public final g0_2 fourthState;

    public final Function1 onDismiss;

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                // B_2 here is the O0 type, not the v8 type used for the scope field; the fully
                // qualified name keeps the two apart.
                return CHRPFooterKt.onQueryChangedWithGuard(this.scope, this.model, this.firstState, this.secondState, this.thirdState, this.fourthState, this.onDismiss, (O0.B_2) it);
            case 1:
                return CHRPViewKt.submitQuery(this.scope, this.model, this.firstState, this.secondState, this.thirdState, this.fourthState, this.onDismiss, (String) it);
            default:
                return HomeViewKt.onQueryChanged(this.scope, this.model, this.firstState, this.secondState, this.thirdState, this.fourthState, this.onDismiss, (O0.B_2) it);
        }
    }

    public CHRPFooterNavHandler(B_2 scope, CHRPViewModel model, g0_2 firstState, g0_2 secondState, g0_2 thirdState, g0_2 fourthState, Function1 onDismiss, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.model = model;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onDismiss = onDismiss;
    }

}
