package app.subscriptions;

import kotlinx.serialization.internal.EnumsKt;

import app.image.ToolDefaults;

import com.quavivan.chat.ui.component.AlertKt;
import com.quavivan.chat.ui.component.auth.AuthTextFieldKt;
import com.quavivan.chat.ui.component.auth.DescopeAuthViewContentKt;
import com.quavivan.chat.ui.component.history.ChatHistoryHeaderKt;
import com.quavivan.chat.ui.component.history.ChatHistoryNewChatButtonKt;
import com.quavivan.chat.ui.component.settings.BackNavigationHeaderKt;
import com.quavivan.chat.ui.theme.YouAppThemeKt;
import com.quavivan.chat.ui.utils.providers.AnalyticsChatFieldsProviderKt;
import com.quavivan.chat.ui.utils.providers.LocalBottomInsetPaddingKt;
import com.quavivan.chat.ui.utils.providers.LocalNavigationBarTypeKt;
import com.quavivan.chat.ui.utils.providers.LocalViewModelManagerKt;
import com.quavivan.chat.ui.utils.providers.LocalYouNavigatorKt;
import com.quavivan.chat.ui.utils.providers.ProvideFocusRequestsKt;

import kotlin.collections.CollectionsKt;

public final class DefaultPlansSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int caseId;

    public DefaultPlansSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        // The case number fixed at construction picks the value. Any number outside 0 to 28,
        // including negatives, falls through to the default branch.
        switch (this.caseId) {
            case 0:
                // The list order is always lazyFirst, then lazySecond. The values are read on each
                // call.
                return CollectionsKt.listOf(new PricedProduct[]{(PricedProduct) PricedProduct.lazyFirst.getValue(), (PricedProduct) PricedProduct.lazySecond.getValue()});
            case 1:
                return java.util.Collections.singletonList(PlanType.YouProMonthly);
            case 2:
                return java.util.Collections.singletonList(PlanType.YouProAnnual);
            case 3:
                ProductFactory productFactory = ProductFactory.INSTANCE;
                // The list order is always ProductFactory's lazyFirst, then lazySecond.
                return CollectionsKt.listOf(new PremiumPlan[]{(PremiumPlan) ProductFactory.lazyFirst.getValue(), (PremiumPlan) ProductFactory.lazySecond.getValue()});
            case 4:
                // The string is passed exactly as written, together with all PlanType
                // constants.
                return EnumsKt.createSimpleEnumSerializer("com.quavivan.chat.data.model.subscriptions.Subscription", PlanType.values());
            case 5:
                // Cases 5 to 9 never return a value. Reaching one means the named value was not
                // provided, and it throws IllegalStateException.
                throw new IllegalStateException("No InlineTextContent provided to ProvideMarkdownInlineContent!");
            case 6:
                throw new IllegalStateException("No link handler was passed to ProvideMarkdownLinkHandler!");
            case 7:
                throw new IllegalStateException("No SelvaRia was provided to ProvideLocalSelvaRia!");
            case 8:
                throw new IllegalStateException("No MarkdownUIComponents provided to ProvideMarkdownUIComponents!");
            case 9:
                throw new IllegalStateException("No urls provided to ProvideMarkdownUrls!");
            case 10:
                return AlertKt.createDefault();
            case 11:
                return AuthTextFieldKt.createDefault();
            case 12:
                return DescopeAuthViewContentKt.createFalseState();
            case 13:
                return DescopeAuthViewContentKt.createDefault();
            case 14:
                return ChatHistoryHeaderKt.access$noOpAction();
            case 15:
                return ChatHistoryHeaderKt.createDefault();
            case 16:
                return ChatHistoryNewChatButtonKt.createDefault();
            case 17:
                return BackNavigationHeaderKt.access$noOp();
            case 18:
                return YouAppThemeKt.createDefault();
            case 19:
                return AnalyticsChatFieldsProviderKt.createDefault();
            case 20:
                return LocalBottomInsetPaddingKt.createDefault();
            case 21:
                return LocalNavigationBarTypeKt.createDefault();
            case 22:
                return LocalViewModelManagerKt.createDefault();
            case 23:
                return LocalYouNavigatorKt.createDefault();
            case 24:
                return ProvideFocusRequestsKt.createDefault();
            case 25:
                return ToolDefaults.INSTANCE;
            case 26:
                return com.braze.triggers.actions.c_2.b();
            case 27:
                return com.braze.triggers.actions.c_2.c();
            case 28:
                return com.braze.triggers.actions.c_2.d();
            default:
                return com.braze.triggers.actions.f_2.b();
        }
    }
}
