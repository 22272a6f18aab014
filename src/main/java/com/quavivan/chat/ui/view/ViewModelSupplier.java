/*
 * Wraps one CHRPViewModel and on invoke passes it to one of four targets chosen by branch: two in
 * the home view and two dialog-hiding calls in CHRPViewKt.
 */
package com.quavivan.chat.ui.view;

import com.quavivan.chat.ui.viewmodel.CHRPViewModel;

// Shared callback adapter; branch selects which target runs.
public final class ViewModelSupplier implements k8.a_2 {
    public final int branch;
    public final CHRPViewModel state;

    public ViewModelSupplier(CHRPViewModel model, int branch) {
        this.branch = branch;
        this.state = model;
    }

    @Override
    public final Object invoke() {
        // Branch 2 is the last explicit case; any value above it, or any negative value, runs
        // hideRenameDialog.
        switch (this.branch) {
            case 0:
                return HomeViewKt$HomeView$7$1$1$4.disableSearchAdditionalSources(this.state);
            case 1:
                return HomeViewKt$HomeView$7$1$1$4$1$1$1.setupTabChangeObserver(this.state);
            case 2:
                return CHRPViewKt.hideDeleteDialog(this.state);
            default:
                return CHRPViewKt.hideRenameDialog(this.state);
        }
    }
}
