/*
 * Wraps a Function0 so that invoke passes it to closeMenu for kind 0 and to dismissMenu for any
 * other kind, returning that routine's result.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import k8.Function0;

public final class QueryBarWrapperSupplier implements Function0 {
    public final int kind;
    public final Function0 action;

    public QueryBarWrapperSupplier(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt.closeMenu(this.action);
            default:
                return QueryBarV2Kt.dismissMenu(this.action);
        }
    }
}
