package app.resources.strings;

import app.chat.util.AppHelpers;
import kotlin.Lazy;
import org.jetbrains.compose.resources.FontResource;

/**
 * A second holder of static Lazy fields, all initialized together in textual order on first
 * access. It holds FontResourceProvider 3 through 29, each once, plus the seven font entries from
 * ResourceItemSupplier. A failure in any initializer makes the whole class unusable.
 */
public abstract class FontAndStringIndex {
    public static final Lazy<FontResource> basicThin = AppHelpers.createUnsafeLazy(new FontResourceProvider(3));

    public static final Lazy<FontResource> basicExtraLight = AppHelpers.createUnsafeLazy(new FontResourceProvider(5));

    public static final Lazy<FontResource> basicLight = AppHelpers.createUnsafeLazy(new FontResourceProvider(17));

    public static final Lazy<FontResource> basicRegular = AppHelpers.createUnsafeLazy(new FontResourceProvider(22));

    public static final Lazy<FontResource> basicMedium = AppHelpers.createUnsafeLazy(new FontResourceProvider(23));

    public static final Lazy<FontResource> basicSemiBold = AppHelpers.createUnsafeLazy(new FontResourceProvider(24));

    public static final Lazy<FontResource> basicBold = AppHelpers.createUnsafeLazy(new FontResourceProvider(26));

    public static final Lazy<FontResource> basicExtraBold = AppHelpers.createUnsafeLazy(new FontResourceProvider(27));

    public static final Lazy<FontResource> basicBlack = AppHelpers.createUnsafeLazy(new FontResourceProvider(28));

    public static final Lazy<FontResource> robotoMonoBold = AppHelpers.createUnsafeLazy(new FontResourceProvider(29));

    /**
     * Indices 14 and 25 sit apart from the rest of the FontResourceProvider numbers. Where a field is
     * placed changes only the order of construction.
     */
    public static final Lazy<FontResource> robotoMonoExtraLight = AppHelpers.createUnsafeLazy(new FontResourceProvider(14));

    public static final Lazy<FontResource> robotoMonoLight = AppHelpers.createUnsafeLazy(new FontResourceProvider(25));

    /**
     * Field names follow the font keys: robotoMonoMedium wraps index 0, which yields
     * font:RobotoMono_Medium, and the run ends with interBold at 6. Only indices 0 to 6 of
     * ResourceItemSupplier are wrapped here, so none of these fields yields a StringResource.
     */
    public static final Lazy<FontResource> robotoMonoMedium = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(0));

    public static final Lazy<FontResource> robotoMonoRegular = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(1));

    public static final Lazy<FontResource> robotoMonoSemiBold = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(2));

    public static final Lazy<FontResource> robotoMonoThin = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(3));

    public static final Lazy<FontResource> interBlack = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(4));

    public static final Lazy<FontResource> interBlackItalic = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(5));

    public static final Lazy<FontResource> interBold = AppHelpers.createUnsafeLazy(new ResourceItemSupplier(6));

    public static final Lazy<FontResource> interBoldItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(4));

    public static final Lazy<FontResource> interExtraBold = AppHelpers.createUnsafeLazy(new FontResourceProvider(6));

    public static final Lazy<FontResource> interExtraBoldItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(7));

    public static final Lazy<FontResource> interExtraLight = AppHelpers.createUnsafeLazy(new FontResourceProvider(8));

    public static final Lazy<FontResource> interExtraLightItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(9));

    public static final Lazy<FontResource> interLight = AppHelpers.createUnsafeLazy(new FontResourceProvider(10));

    public static final Lazy<FontResource> interLightItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(11));

    public static final Lazy<FontResource> interMedium = AppHelpers.createUnsafeLazy(new FontResourceProvider(12));

    public static final Lazy<FontResource> interMediumItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(13));

    public static final Lazy<FontResource> interRegular = AppHelpers.createUnsafeLazy(new FontResourceProvider(15));

    public static final Lazy<FontResource> interItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(16));

    public static final Lazy<FontResource> interSemiBold = AppHelpers.createUnsafeLazy(new FontResourceProvider(18));

    public static final Lazy<FontResource> interSemiBoldItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(19));

    public static final Lazy<FontResource> interThin = AppHelpers.createUnsafeLazy(new FontResourceProvider(20));

    public static final Lazy<FontResource> interThinItalic = AppHelpers.createUnsafeLazy(new FontResourceProvider(21));
}
