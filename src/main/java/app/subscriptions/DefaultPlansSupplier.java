/*
 * Supplies a fixed value chosen by the case number given at construction, or throws for some
 * cases. Cases 0 to 4 return a two-item list of lazily created products, a one-item plan list, or
 * an enum serializer over PlanType. Cases 5 and above throw IllegalStateException with a fixed
 * message, each naming a missing provided value.
 */
package app.subscriptions;

import kotlinx.serialization.internal.EnumsKt;

import kotlin.collections.CollectionsKt;

public final class DefaultPlansSupplier implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Set once in the constructor, so every invoke on one instance takes the same branch.
     */
    public final int caseId;

    public DefaultPlansSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        // The case number fixed at construction picks the value. Any number outside 0 to 8,
        // including negatives, throws as 9 does.
        switch (this.caseId) {
            case 0:
                // Lazy.getValue creates each value on first access and returns the same object
                // afterwards. Each call therefore builds a new list holding the same two items,
                // the first one before the second.
                return CollectionsKt.listOf(new PricedProduct[]{(PricedProduct) PricedProduct.Companion.getLazyFirst().getValue(), (PricedProduct) PricedProduct.Companion.getLazySecond().getValue()});
            case 1:
                // Collections.singletonList gives an immutable list of exactly one element.
                return java.util.Collections.singletonList(PlanType.YouProMonthly);
            case 2:
                return java.util.Collections.singletonList(PlanType.YouProAnnual);
            case 3:
                ProductFactory productFactory = ProductFactory.INSTANCE;
                // This follows the same pattern as case 0, but the two lazy values come from
                // ProductFactory and are typed as PremiumPlan.
                return CollectionsKt.listOf(new PremiumPlan[]{(PremiumPlan) productFactory.getLazyFirst().getValue(), (PremiumPlan) productFactory.getLazySecond().getValue()});
            case 4:
                // The string is passed exactly as written, together with all PlanType
                // constants.
                return EnumsKt.createSimpleEnumSerializer("com.quavivan.chat.data.model.subscriptions.Subscription", PlanType.values());
            case 5:
                throw new IllegalStateException("No InlineTextContent provided to ProvideMarkdownInlineContent!");
            case 6:
                throw new IllegalStateException("No link handler was passed to ProvideMarkdownLinkHandler!");
            case 7:
                throw new IllegalStateException("No SelvaRia was provided to ProvideLocalSelvaRia!");
            case 8:
                throw new IllegalStateException("No MarkdownUIComponents provided to ProvideMarkdownUIComponents!");
            case 9:
            default:
                throw new IllegalStateException("No urls provided to ProvideMarkdownUrls!");
        }
    }
}
