/*
 * Captures a v8.B_2 value and a one-argument callback and, on a no-argument invoke, passes both in
 * order to a plans-sheet handler. Which 0 selects the CHRPView$10 one and any other value the home
 * view one.
 */
package com.quavivan.chat.ui.view;

public final class ViewStatePairThunk implements k8.a_2 {
    public final int which;

    public final v8.B_2 arg1;
    public final k8.k_2 arg2;

    public ViewStatePairThunk(v8.B_2 arg1, k8.k_2 arg2, int which) {
        this.which = which;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return CHRPViewKt$CHRPView$10.launchPlansSheet$lambda$137$lambda$136$lambda$135$lambda$134$lambda$133(this.arg1, this.arg2);
            default:
                return HomeViewKt$HomeView$7$1.onShowPlansSheet$lambda$14$lambda$13(this.arg1, this.arg2);
        }
    }
}
