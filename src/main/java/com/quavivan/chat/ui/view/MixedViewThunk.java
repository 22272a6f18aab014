/*
 * Stores a case number and two untyped values, and on invoke casts them to the parameter types of
 * one of seventeen static view functions before calling it. Both captured values are held as
 * Object, so one class serves many unrelated callbacks. Correctness depends on the creator pairing
 * each case number with values of the matching types.
 */
package com.quavivan.chat.ui.view;

import P.h1_2;
import app.auth2.AuthLifecycle;
import app.named.Named;
import app.pdf.PdfSource;
import app.preferences.AppSettings;
import app.promotion.PromotionData;
import billing.AuthConfig;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.utils.YouSnackbarState;
import com.quavivan.chat.ui.viewmodel.SettingsViewModel;
import header.HeaderItem;
import k8.Function0;
import repository.ChatRepository;

/**
 * Zero-argument view callback; {@code caseIndex} selects the view function that receives the two captured values.
 */
public final class MixedViewThunk implements Function0 {
    public final int caseIndex;
    /**
     * Passed as the first argument of the chosen function; its runtime type must match the cast
     * for the selected case.
     */
    public final Object target;
    /**
     * Passed as the second argument; for example, case 6 expects a String and case 14 a second
     * Function0.
     */
    public final Object argument;

    public MixedViewThunk(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // A mismatched value throws ClassCastException at the cast only when invoke runs, not at
        // construction. Indices 16 and up, and negatives, all reach the default branch, which
        // casts to A8.c_2 and z.v_2.
        switch (caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.launchNavigation((v8.B_2) target, (k8.n_2) argument);
            case 1: return CHRPViewKt$CHRPView$10.dismissPromotion((AppSettings) target, (PromotionData) argument);
            case 2: return DebugViewKt$DebugView$5.onChatRepositoryAction((ChatRepository) target, (P.g0_2) argument);
            case 3: return DebugViewKt$DebugView$5.onAuthConfigAction((v8.B_2) target, (AuthConfig) argument);
            case 4: return DebugViewKt$DebugView$5.onAuthLifecycleAction((v8.B_2) target, (AuthLifecycle) argument);
            case 5: return DebugViewKt$ToggleFeatureFlag$2.onOverrideEnabledToggle((FeatureFlagControl.Toggle) target, (h1_2) argument);
            case 6: return PDFViewKt$PDFView$1$1.getFileBytes((PdfSource) target, (String) argument);
            case 7: return AgentsViewKt.isAgentSelectionValid((P.g0_2) target, (P.g0_2) argument);
            case 8: return CHRPViewKt.dismissPromotionalBanner((AppSettings) target, (PromotionData) argument);
            case 9: return CHRPViewKt.dismissLoginPrompt((HeaderItem) target, (P.g0_2) argument);
            case 10: return CHRPViewKt.showFeedbackSnackBar((v8.B_2) target, (YouSnackbarState) argument);
            case 11: return HomeViewKt.convertToDp((U0.b_2) target, (y.c_2) argument);
            case 12: return ImageViewKt.onBackClicked((Named) target, (YouNavigator) argument);
            case 13: return LoginOTPViewKt.onResendCodeClicked((Function0) target, (P.e0_2) argument);
            case 14: return LoginViewKt.invokeBothThenContinue((Function0) target, (Function0) argument);
            case 15: return SettingsViewKt.launchCustomTabFromSettings((SettingsViewModel) target, (String) argument);
            default: return WorkflowStepDetailViewKt.scrollToLatestStep((A8.c_2) target, (z.v_2) argument);
        }
    }
}
