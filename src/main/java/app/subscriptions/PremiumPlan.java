/*
 * A Titled contract whose Default constant is the ProductFactory.INSTANCE object.
 */
package app.subscriptions;

public interface PremiumPlan extends Titled {
    public static final ProductFactory Default = ProductFactory.INSTANCE;
}
