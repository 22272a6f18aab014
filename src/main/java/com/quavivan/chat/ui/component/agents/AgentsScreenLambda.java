/*
 * Defers one of sixteen composable calls that all take the same arguments: an s_2 and two ints,
 * followed by the m_2 and int given to invoke. There are no per-target values to carry, so one
 * constructor and four fields cover every case, and classId alone decides which function runs.
 */
package com.quavivan.chat.ui.component.agents;

import P.m_2;

import b0.s_2;

import com.quavivan.chat.ui.component.feedback.DefaultFaviconKt;
import com.quavivan.chat.ui.component.chrp.nullState.NullStateKt;
import com.quavivan.chat.ui.view.AIModelsViewKt;
import com.quavivan.chat.ui.view.AgentsViewKt;
import com.quavivan.chat.ui.view.AuthViewKt;
import com.quavivan.chat.ui.view.DebugViewKt;
import com.quavivan.chat.ui.view.ForceUpdateViewKt;
import com.quavivan.chat.ui.view.FreemiumViewKt;
import com.quavivan.chat.ui.view.GetYouProViewKt;
import com.quavivan.chat.ui.view.SearchViewKt;
import com.quavivan.chat.ui.view.SettingsViewKt;
import com.quavivan.chat.ui.view.SidebarThreadActionsViewKt;
import com.quavivan.chat.ui.view.SourcesBottomSheetViewKt;

import k8.n_2;

/** Restartable composable lambda shared by several call sites; {@code classId} picks the composable to call. */
public final class AgentsScreenLambda implements n_2 {
    /**
     * $arg1 and $arg2 are the two ints each target receives between the s_2 and the m_2, and
     * $toast is that s_2.
     */
    public final int $arg1;
    public final int $arg2;
    public final int classId;
    public final s_2 $toast;

    /**
     * updateOnly and recompose are stored as $arg1 and $arg2 and passed back in that order.
     * classId is kept as given with no range check.
     */
    public AgentsScreenLambda(s_2 modifier, int updateOnly, int recompose, int classId) {
        this.classId = classId;
        this.$toast = modifier;
        this.$arg1 = updateOnly;
        this.$arg2 = recompose;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        int classId = this.classId;
        // Here the casts run once, before the switch, so a first argument that is not an m_2
        // throws ClassCastException whatever classId holds.
        m_2 composer = (m_2) rawComposer;
        // Unboxing here means a null changed throws NullPointerException before any target runs.
        int changedBits = (Integer) changed;
        switch (classId) {
            case 0: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                // Cases 0 and 1 both call AgentsSheetKt, one for the divider function and one for
                // the header function, with the same stored s_2 and ints.
                return AgentsSheetKt.updateAgentSheetDivider(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 1: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return AgentsSheetKt.updateAgentSheetHeader(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 2: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return ProBadgeKt.invokeProBadge(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 3: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return DefaultFaviconKt.recomposeDefaultFavicon(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 4: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return NullStateKt.renderNullState(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 5: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return AIModelsViewKt.recomposeAIModelsView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 6: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return AgentsViewKt.recomposeAgentsView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 7: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return AuthViewKt.recomposeAuthView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 8: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return DebugViewKt.recomposeDebugView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 9: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return ForceUpdateViewKt.invokeForceUpdateView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 10: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return FreemiumViewKt.invokeFreemiumView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 11: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return GetYouProViewKt.GetYouProViewBlock(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 12: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return SearchViewKt.renderSearchView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 13: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return SettingsViewKt.renderSettingsView(this.$toast, arg1, arg2, composer, changedBits);
            }
            case 14: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return SidebarThreadActionsViewKt.recomposeSidebarThreadActionsView(this.$toast, arg1, arg2, composer, changedBits);
            }
            // Every classId outside 0 to 14, such as 15 or -1, lands here and calls
            // rerenderSourcesBottomSheetView.
            default: {
                int arg1 = this.$arg1;
                int arg2 = this.$arg2;
                return SourcesBottomSheetViewKt.rerenderSourcesBottomSheetView(this.$toast, arg1, arg2, composer, changedBits);
            }
        }
    }
}
