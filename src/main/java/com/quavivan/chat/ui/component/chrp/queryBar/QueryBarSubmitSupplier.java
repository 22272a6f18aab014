/*
 * Defers a submit action: invoke hands the onSubmit callback, the enabled flag and onClick to one
 * of three submit handlers, the one in QueryBarSubmitButtonKt$QueryBarSubmitButton$2 (kind 0), the
 * one in QueryBarSubmitButtonKt (kind 1), or QueryBarV2Kt.onSubmitClicked for any other kind.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import k8.Function0;
import k8.Function1;

public final class QueryBarSubmitSupplier implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSubmit;

    public QueryBarSubmitSupplier(boolean enabled, Function0 onClick, Function1 onSubmit, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarSubmitButtonKt$QueryBarSubmitButton$2.onSubmitClick(this.onSubmit, this.enabled, this.onClick);
            case 1:
                return QueryBarSubmitButtonKt.onSubmitClick(this.onSubmit, this.enabled, this.onClick);
            default:
                return QueryBarV2Kt.onSubmitClicked(this.onSubmit, this.enabled, this.onClick);
        }
    }
}
