package app.resources.strings;

import app.chat.util.AppHelpers;
import app.lazy.Lazy2;

/**
 * A second holder of static Lazy2 fields, all initialized together in textual order on first
 * access. It holds ChatEventFactory 3 through 29, each once, plus the seven font entries from
 * ResourceItemSupplier. A failure in any initializer makes the whole class unusable.
 */
public abstract class FontAndStringIndex {
    public static final Lazy2 chatEventFactory3 = AppHelpers.createUnsafeLazy(new ChatEventFactory(3));

    public static final Lazy2 chatEventFactory5 = AppHelpers.createUnsafeLazy(new ChatEventFactory(5));

    public static final Lazy2 chatEventFactory17 = AppHelpers.createUnsafeLazy(new ChatEventFactory(17));

    public static final Lazy2 chatEventFactory22 = AppHelpers.createUnsafeLazy(new ChatEventFactory(22));

    public static final Lazy2 chatEventFactory23 = AppHelpers.createUnsafeLazy(new ChatEventFactory(23));

    public static final Lazy2 chatEventFactory24 = AppHelpers.createUnsafeLazy(new ChatEventFactory(24));

    public static final Lazy2 chatEventFactory26 = AppHelpers.createUnsafeLazy(new ChatEventFactory(26));

    public static final Lazy2 chatEventFactory27 = AppHelpers.createUnsafeLazy(new ChatEventFactory(27));

    public static final Lazy2 chatEventFactory28 = AppHelpers.createUnsafeLazy(new ChatEventFactory(28));

    public static final Lazy2 chatEventFactory29 = AppHelpers.createUnsafeLazy(new ChatEventFactory(29));

    /**
     * Indices 14 and 25 sit apart from the rest of the ChatEventFactory numbers. Where a field is
     * placed changes only the order of construction.
     */
    public static final Lazy2 chatEventFactory14 = AppHelpers.createUnsafeLazy(new ChatEventFactory(14));

    public static final Lazy2 chatEventFactory25 = AppHelpers.createUnsafeLazy(new ChatEventFactory(25));

    /**
     * Field names follow the font keys: robotoMonoMedium wraps index 0, which yields
     * font:RobotoMono_Medium, and the run ends with interBold at 6. Only indices 0 to 6 of
     * ResourceItemSupplier are wrapped here, so none of these fields yields a BannerMessage.
     */
    public static final Lazy2 robotoMonoMedium = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(0));

    public static final Lazy2 robotoMonoRegular = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(1));

    public static final Lazy2 robotoMonoSemiBold = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(2));

    public static final Lazy2 robotoMonoThin = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(3));

    public static final Lazy2 interBlack = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(4));

    public static final Lazy2 interBlackItalic = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(5));

    public static final Lazy2 interBold = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(6));

    public static final Lazy2 chatEventFactory4 = AppHelpers.createUnsafeLazy(new ChatEventFactory(4));

    public static final Lazy2 chatEventFactory6 = AppHelpers.createUnsafeLazy(new ChatEventFactory(6));

    public static final Lazy2 chatEventFactory7 = AppHelpers.createUnsafeLazy(new ChatEventFactory(7));

    public static final Lazy2 chatEventFactory8 = AppHelpers.createUnsafeLazy(new ChatEventFactory(8));

    public static final Lazy2 chatEventFactory9 = AppHelpers.createUnsafeLazy(new ChatEventFactory(9));

    public static final Lazy2 chatEventFactory10 = AppHelpers.createUnsafeLazy(new ChatEventFactory(10));

    public static final Lazy2 chatEventFactory11 = AppHelpers.createUnsafeLazy(new ChatEventFactory(11));

    public static final Lazy2 chatEventFactory12 = AppHelpers.createUnsafeLazy(new ChatEventFactory(12));

    public static final Lazy2 chatEventFactory13 = AppHelpers.createUnsafeLazy(new ChatEventFactory(13));

    public static final Lazy2 chatEventFactory15 = AppHelpers.createUnsafeLazy(new ChatEventFactory(15));

    public static final Lazy2 chatEventFactory16 = AppHelpers.createUnsafeLazy(new ChatEventFactory(16));

    public static final Lazy2 chatEventFactory18 = AppHelpers.createUnsafeLazy(new ChatEventFactory(18));

    public static final Lazy2 chatEventFactory19 = AppHelpers.createUnsafeLazy(new ChatEventFactory(19));

    public static final Lazy2 chatEventFactory20 = AppHelpers.createUnsafeLazy(new ChatEventFactory(20));

    public static final Lazy2 chatEventFactory21 = AppHelpers.createUnsafeLazy(new ChatEventFactory(21));
}
