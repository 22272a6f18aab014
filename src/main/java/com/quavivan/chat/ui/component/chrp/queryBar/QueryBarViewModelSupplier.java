/*
 * Defers one of two actions, chosen by the constructor that built it: the CHRPViewModel form sets
 * kind 1 and calls selectAction, while the Function0 form sets kind 0 and calls onActionClicked.
 */
package com.quavivan.chat.ui.component.chrp.queryBar;

import G6.b_2;

import M5.t_2;

import P.g0_2;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

import k8.Function0;

public final class QueryBarViewModelSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public QueryBarViewModelSupplier(CHRPViewModel first, t_2 second, b_2 third, boolean flag) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * The parameter order here is Function0, flag, Function0, g0_2, whereas the other constructor
     * takes the flag last; first and second are both Function0, so swapping them compiles.
     */
    public QueryBarViewModelSupplier(Function0 first, boolean flag, Function0 second, g0_2 third) {
        this.kind = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QueryBarV2Kt.onActionClicked((Function0) this.first, this.flag, (Function0) this.second, (g0_2) this.third);
            default:
                return CHRPViewModel.selectAction((CHRPViewModel) this.first, (t_2) this.second, (b_2) this.third, this.flag);
        }
    }
}
