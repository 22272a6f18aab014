/*
 * Holds a case number and two untyped captured values. When called with one argument, it forwards
 * the captured pair plus that argument to one of ten static view functions. Each branch casts the
 * three values to that function's parameter types, so the creator must match the case number to
 * the types it captured.
 */
package com.quavivan.chat.ui.view;

import actions.ActionHandler;
import app.chat.model.AgentModel;
import app.chat2.ChatScreenLifecycle;
import app.named.Named;
import chatcache.CachedChatThread;
import com.quavivan.chat.ui.navigation.YouNavigator;
import com.quavivan.chat.ui.viewmodel.CHRPViewModel;
import com.quavivan.chat.ui.viewmodel.ImageViewModel;
import k8.Function0;
import k8.Function1;
import repository.ChatRepository;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One-argument view callback; {@code caseIndex} selects the view function that receives the captured values and the argument.
 */
public final class ViewEventHandler implements Function1 {
    public final int caseIndex;
    public final Object target;
    /**
     * Second captured value; for example, a YouNavigator in cases 2 and 4.
     */
    public final Object extra;

    public ViewEventHandler(int caseIndex, Object target, Object extra) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object value) {
        // Argument positions differ: case 0 passes the received value second and extra third,
        // while the other branches pass target, extra, then the received value. A wrong type
        // throws ClassCastException only when invoke runs. Indices 9 and up fall to the default
        // branch.
        switch (caseIndex) {
            case 0: return CHRPViewKt$CHRPView$10.submitSearchQuery((CHRPViewModel) target, (String) value, (Function0) extra);
            case 1: return DebugViewKt$LogLevelDropdown$1.buildLogLevelItems((Function1) target, (Function0) extra, (z.p_2) value);
            case 2: return HomeViewKt$HomeView$7$1$1$4.jumpBackInAndClose((CHRPViewModel) target, (YouNavigator) extra, (CachedChatThread) value);
            case 3: return WorkflowStepDetailViewKt$WorkflowDetailText$1$2$1$1$3.onLinkOpened((ChatRepository) target, (ActionHandler) extra, (String) value);
            case 4: return AIModelsViewKt.onAIModelSelected((ChatScreenLifecycle) target, (YouNavigator) extra, (AgentModel) value);
            case 5: return CHRPViewKt.onImageClicked((v8.B_2) target, (k8.n_2) extra, (Named) value);
            case 6: return HomeViewKt.updateWidthFromCoordinates((U0.b_2) target, (P.g0_2) extra, (x0.s_2) value);
            case 7: return ImageViewKt.createBitmapDisposable((Named) target, (ImageViewModel) extra, (P.K_2) value);
            case 8: return SourcesBottomSheetViewKt.addSourceItems((List) target, (LinkedHashMap) extra, (z.p_2) value);
            default: return WorkflowStepDetailViewKt.handleImageClicked((A8.c_2) target, (k8.n_2) extra, (Named) value);
        }
    }
}
