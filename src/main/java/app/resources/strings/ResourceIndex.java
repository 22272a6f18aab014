/*
 * Exposes a flat table of Lazy<DrawableResource> handles, each made by handing an indexed supplier
 * object to AppHelpers.createUnsafeLazy. The suppliers come from six types: ResourceSupplier,
 * DrawableProviderA, DrawableProviderB, DrawableProviderC, DrawableResourceProvider and
 * FontResourceProvider. No field refers to another, so the class initialization that builds them
 * all is the only thing they share. The supplier type and index passed in are the only input each
 * Lazy receives; the field name plays no part in that choice. Callers read a field to get the
 * Lazy, and the resource object itself comes from that Lazy's value.
 */
package app.resources.strings;

import app.chat.ResourceSupplier;
import app.chat.util.AppHelpers;
import kotlin.Lazy;
import org.jetbrains.compose.resources.DrawableResource;

/**
 * Holds one Lazy per pair of supplier type and index. Each field is named after the drawable key
 * its supplier yields, so pencil wraps new DrawableProviderA(1). Keep the two in step when adding
 * or renaming a field, because callers choose an entry by field name. The class
 * is abstract and has only static members, so it serves only as a holder.
 */
public abstract class ResourceIndex {
    /**
     * Java runs these static initializers top to bottom the first time any field here is touched.
     * Reading one field therefore constructs every supplier and Lazy in this file. If any
     * constructor or createUnsafeLazy throws, initialization fails with
     * ExceptionInInitializerError, and every later access to the class fails with
     * NoClassDefFoundError.
     */
    public static final Lazy<DrawableResource> activeModeIcon = AppHelpers.createUnsafeLazy(new ResourceSupplier(11));

    /**
     * Declaration order is not index order; it only decides the order of construction during
     * initialization. DrawableProviderC covers 0 through 29 in this class, each index once. The
     * indices are spread across several blocks: 7, 18 and 29, and then 0, 2 and 3, sit further
     * down.
     */
    public static final Lazy<DrawableResource> addMessage = AppHelpers.createUnsafeLazy(new DrawableProviderC(11));

    /**
     * ai2 holds DrawableProviderC 23, declared well ahead of the main C run. It and addMessage's
     * 11 are therefore built before every other C supplier except none, and the run below has to
     * skip both numbers.
     */
    public static final Lazy<DrawableResource> ai2 = AppHelpers.createUnsafeLazy(new DrawableProviderC(23));

    /**
     * DrawableProviderB also covers 0 through 29, each index once. Indices 10 and 21 are declared near
     * the end of the class.
     */
    public static final Lazy<DrawableResource> stopGeneratingIcon = AppHelpers.createUnsafeLazy(new DrawableProviderB(5));

    /**
     * trendingUp takes B 17 early, so the main B run later jumps from 16 at trash straight to 18
     * at uncheckedCircle.
     */
    public static final Lazy<DrawableResource> trendingUp = AppHelpers.createUnsafeLazy(new DrawableProviderB(17));

    /**
     * xFullSize takes B's top index 29, which is why the main B run stops at 28 with xClose.
     */
    public static final Lazy<DrawableResource> xFullSize = AppHelpers.createUnsafeLazy(new DrawableProviderB(29));

    /**
     * ariIcon takes ResourceSupplier 20 out of its run. In this class ResourceSupplier is used
     * only with 11 through 29, each once, and no field here uses 0 through 10.
     */
    public static final Lazy<DrawableResource> ariIcon = AppHelpers.createUnsafeLazy(new ResourceSupplier(20));

    /**
     * DrawableProviderA fields cover 0 through 29 except 9, which the static block below creates
     * without assigning it to a field.
     */
    public static final Lazy<DrawableResource> arrowDown = AppHelpers.createUnsafeLazy(new DrawableProviderA(2));

    /**
     * arrowLeft takes DrawableProviderA 15. The later A run that starts at pushPrimerGraphic goes
     * from 13 straight to 16, and 14 is filled by shuffle near the end.
     */
    public static final Lazy<DrawableResource> arrowLeft = AppHelpers.createUnsafeLazy(new DrawableProviderA(15));

    /**
     * A 27 is taken here, so the run ending at saveImage stops at 26, and 28 and 29 come from
     * sparkleIconDark and sparkles.
     */
    public static final Lazy<DrawableResource> arrowRight = AppHelpers.createUnsafeLazy(new DrawableProviderA(27));

    /**
     * arrowUpSend holds A 3, while A 0, 1 and 4 through 8 are declared from pdfIconLight to plus2.
     * A new A entry needs a free index checked against both places.
     */
    public static final Lazy<DrawableResource> arrowUpSend = AppHelpers.createUnsafeLazy(new DrawableProviderA(3));

    /**
     * DrawableResourceProvider covers 0 through 29, each index once. Most of the range is declared after the
     * DrawableProviderA group.
     */
    public static final Lazy<DrawableResource> faviconPlaceholderDark = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(7));

    /**
     * grabber holds DrawableResourceProvider 19. The long run from copy to the end skips 4, 7, 15,
     * 19 and 26, because those indices are declared at dotsHorizontal, faviconPlaceholderDark,
     * glint, this field and imageViewCancel.
     */
    public static final Lazy<DrawableResource> grabber = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(19));

    /**
     * The main DrawableProviderC run starts here at 1 and climbs to 28. It skips 0, 2 and 3 (the
     * last three fields of the class), 7, 18 and 29 (share and the two shareButton fields), and 11
     * and 23 (addMessage and ai2).
     */
    public static final Lazy<DrawableResource> atomIcon = AppHelpers.createUnsafeLazy(new DrawableProviderC(1));

    public static final Lazy<DrawableResource> atomIconDark = AppHelpers.createUnsafeLazy(new DrawableProviderC(4));

    public static final Lazy<DrawableResource> bell = AppHelpers.createUnsafeLazy(new DrawableProviderC(5));

    public static final Lazy<DrawableResource> bolt = AppHelpers.createUnsafeLazy(new DrawableProviderC(6));

    public static final Lazy<DrawableResource> book = AppHelpers.createUnsafeLazy(new DrawableProviderC(8));

    public static final Lazy<DrawableResource> building = AppHelpers.createUnsafeLazy(new DrawableProviderC(9));

    public static final Lazy<DrawableResource> camera = AppHelpers.createUnsafeLazy(new DrawableProviderC(10));

    public static final Lazy<DrawableResource> chatScreenLogo = AppHelpers.createUnsafeLazy(new DrawableProviderC(12));

    public static final Lazy<DrawableResource> check = AppHelpers.createUnsafeLazy(new DrawableProviderC(13));

    public static final Lazy<DrawableResource> checkMark = AppHelpers.createUnsafeLazy(new DrawableProviderC(14));

    public static final Lazy<DrawableResource> checkedCircle = AppHelpers.createUnsafeLazy(new DrawableProviderC(15));

    public static final Lazy<DrawableResource> chevron = AppHelpers.createUnsafeLazy(new DrawableProviderC(16));

    public static final Lazy<DrawableResource> chevronDown = AppHelpers.createUnsafeLazy(new DrawableProviderC(17));

    public static final Lazy<DrawableResource> chevronsUpDown = AppHelpers.createUnsafeLazy(new DrawableProviderC(19));

    public static final Lazy<DrawableResource> circleAlert = AppHelpers.createUnsafeLazy(new DrawableProviderC(20));

    public static final Lazy<DrawableResource> circlePlus = AppHelpers.createUnsafeLazy(new DrawableProviderC(21));

    public static final Lazy<DrawableResource> circleStop = AppHelpers.createUnsafeLazy(new DrawableProviderC(22));

    public static final Lazy<DrawableResource> clipboardIcon = AppHelpers.createUnsafeLazy(new DrawableProviderC(24));

    public static final Lazy<DrawableResource> clock = AppHelpers.createUnsafeLazy(new DrawableProviderC(25));

    public static final Lazy<DrawableResource> clockFilled = AppHelpers.createUnsafeLazy(new DrawableProviderC(26));

    public static final Lazy<DrawableResource> closeButtonDark = AppHelpers.createUnsafeLazy(new DrawableProviderC(27));

    public static final Lazy<DrawableResource> closeButtonLight = AppHelpers.createUnsafeLazy(new DrawableProviderC(28));

    /**
     * The main DrawableProviderB run begins here at 0 and climbs to 28 at xClose. Indices 5, 10,
     * 17, 21 and 29 belong to fields declared elsewhere.
     */
    public static final Lazy<DrawableResource> square = AppHelpers.createUnsafeLazy(new DrawableProviderB(0));

    public static final Lazy<DrawableResource> squarePen = AppHelpers.createUnsafeLazy(new DrawableProviderB(1));

    public static final Lazy<DrawableResource> star = AppHelpers.createUnsafeLazy(new DrawableProviderB(2));

    public static final Lazy<DrawableResource> starFilled = AppHelpers.createUnsafeLazy(new DrawableProviderB(3));

    public static final Lazy<DrawableResource> search = AppHelpers.createUnsafeLazy(new DrawableProviderB(4));

    /**
     * stopIcon is B 6 and stopGeneratingIcon is B 5. Choosing the wrong name gets the neighbouring
     * index's drawable, and nothing in this class would flag it.
     */
    public static final Lazy<DrawableResource> stopIcon = AppHelpers.createUnsafeLazy(new DrawableProviderB(6));

    public static final Lazy<DrawableResource> atom = AppHelpers.createUnsafeLazy(new DrawableProviderB(7));

    public static final Lazy<DrawableResource> tablerIconSparkles = AppHelpers.createUnsafeLazy(new DrawableProviderB(8));

    public static final Lazy<DrawableResource> textSelect = AppHelpers.createUnsafeLazy(new DrawableProviderB(9));

    public static final Lazy<DrawableResource> thumbs = AppHelpers.createUnsafeLazy(new DrawableProviderB(11));

    public static final Lazy<DrawableResource> thumbsDown = AppHelpers.createUnsafeLazy(new DrawableProviderB(12));

    public static final Lazy<DrawableResource> thumbsUp = AppHelpers.createUnsafeLazy(new DrawableProviderB(13));

    public static final Lazy<DrawableResource> tooltipCarat = AppHelpers.createUnsafeLazy(new DrawableProviderB(14));

    /**
     * sendFocused is B 15 and sendUnfocused is B 26, so paired names are not at adjacent indices.
     * Look each one up by field, never by arithmetic on the index.
     */
    public static final Lazy<DrawableResource> sendFocused = AppHelpers.createUnsafeLazy(new DrawableProviderB(15));

    public static final Lazy<DrawableResource> trash = AppHelpers.createUnsafeLazy(new DrawableProviderB(16));

    public static final Lazy<DrawableResource> uncheckedCircle = AppHelpers.createUnsafeLazy(new DrawableProviderB(18));

    public static final Lazy<DrawableResource> atomChatIcon = AppHelpers.createUnsafeLazy(new DrawableProviderB(19));

    public static final Lazy<DrawableResource> upArrow = AppHelpers.createUnsafeLazy(new DrawableProviderB(20));

    /**
     * warmWelcome1 to warmWelcome4 take consecutive B indices 22 to 25. This is one place where a
     * numbered series does map onto a plain run of indices.
     */
    public static final Lazy<DrawableResource> warmWelcome1 = AppHelpers.createUnsafeLazy(new DrawableProviderB(22));

    public static final Lazy<DrawableResource> warmWelcome2 = AppHelpers.createUnsafeLazy(new DrawableProviderB(23));

    public static final Lazy<DrawableResource> warmWelcome3 = AppHelpers.createUnsafeLazy(new DrawableProviderB(24));

    public static final Lazy<DrawableResource> warmWelcome4 = AppHelpers.createUnsafeLazy(new DrawableProviderB(25));

    public static final Lazy<DrawableResource> sendUnfocused = AppHelpers.createUnsafeLazy(new DrawableProviderB(26));

    public static final Lazy<DrawableResource> x = AppHelpers.createUnsafeLazy(new DrawableProviderB(27));

    public static final Lazy<DrawableResource> xClose = AppHelpers.createUnsafeLazy(new DrawableProviderB(28));

    /**
     * Only FontResourceProvider 0, 1 and 2 live in this class. Indices 3 through 29 are in
     * FontAndStringIndex, so a lookup by index has to pick the class by range.
     */
    public static final Lazy<DrawableResource> infinityIcon = AppHelpers.createUnsafeLazy(new FontResourceProvider(0));

    /**
     * infinityIconDark is FontResourceProvider 1, while infinity further down uses
     * DrawableResourceProvider 28. Names that look alike can come from different supplier types.
     */
    public static final Lazy<DrawableResource> infinityIconDark = AppHelpers.createUnsafeLazy(new FontResourceProvider(1));

    /**
     * leftArrow starts the main ResourceSupplier run at 12. The run climbs without gaps to 19,
     * skips 20 (ariIcon) and 22 (shareLoadingLight), and ends at 29 with pdfIconDark.
     */
    public static final Lazy<DrawableResource> leftArrow = AppHelpers.createUnsafeLazy(new ResourceSupplier(12));

    public static final Lazy<DrawableResource> lock = AppHelpers.createUnsafeLazy(new ResourceSupplier(13));

    public static final Lazy<DrawableResource> logoBlue = AppHelpers.createUnsafeLazy(new ResourceSupplier(14));

    public static final Lazy<DrawableResource> logoMark = AppHelpers.createUnsafeLazy(new ResourceSupplier(15));

    public static final Lazy<DrawableResource> logoProDark = AppHelpers.createUnsafeLazy(new ResourceSupplier(16));

    public static final Lazy<DrawableResource> logoProLight = AppHelpers.createUnsafeLazy(new ResourceSupplier(17));

    public static final Lazy<DrawableResource> menu = AppHelpers.createUnsafeLazy(new ResourceSupplier(18));

    public static final Lazy<DrawableResource> message = AppHelpers.createUnsafeLazy(new ResourceSupplier(19));

    public static final Lazy<DrawableResource> messageCircleQuestion = AppHelpers.createUnsafeLazy(new ResourceSupplier(21));

    public static final Lazy<DrawableResource> messageDotsSquare = AppHelpers.createUnsafeLazy(new ResourceSupplier(23));

    public static final Lazy<DrawableResource> messageIcon = AppHelpers.createUnsafeLazy(new ResourceSupplier(24));

    public static final Lazy<DrawableResource> messagesSquare = AppHelpers.createUnsafeLazy(new ResourceSupplier(25));

    public static final Lazy<DrawableResource> microphone = AppHelpers.createUnsafeLazy(new ResourceSupplier(26));

    public static final Lazy<DrawableResource> newGlint = AppHelpers.createUnsafeLazy(new ResourceSupplier(27));

    public static final Lazy<DrawableResource> padlock = AppHelpers.createUnsafeLazy(new ResourceSupplier(28));

    public static final Lazy<DrawableResource> pdfIconDark = AppHelpers.createUnsafeLazy(new ResourceSupplier(29));

    /**
     * pdfIconLight switches to DrawableProviderA 0 right after pdfIconDark used ResourceSupplier
     * 29. The light and dark variants therefore come from different supplier types.
     */
    public static final Lazy<DrawableResource> pdfIconLight = AppHelpers.createUnsafeLazy(new DrawableProviderA(0));

    public static final Lazy<DrawableResource> pencil = AppHelpers.createUnsafeLazy(new DrawableProviderA(1));

    public static final Lazy<DrawableResource> pencilLine = AppHelpers.createUnsafeLazy(new DrawableProviderA(4));

    public static final Lazy<DrawableResource> photo = AppHelpers.createUnsafeLazy(new DrawableProviderA(5));

    public static final Lazy<DrawableResource> pin = AppHelpers.createUnsafeLazy(new DrawableProviderA(6));

    public static final Lazy<DrawableResource> plus = AppHelpers.createUnsafeLazy(new DrawableProviderA(7));

    /**
     * plus2 holds A 8. The next field resumes at 10, because 9 is used by the static block that
     * follows.
     */
    public static final Lazy<DrawableResource> plus2 = AppHelpers.createUnsafeLazy(new DrawableProviderA(8));

    static {
        // Created but never stored.
        AppHelpers.createUnsafeLazy(new DrawableProviderA(9));
    }

    /**
     * The static block above runs between plus2 and pushPrimerGraphic, because static
     * fields and static blocks initialize in textual order.
     */
    public static final Lazy<DrawableResource> pushPrimerGraphic = AppHelpers.createUnsafeLazy(new DrawableProviderA(10));

    /**
     * From here to saveImage the A indices rise in order, 11 up to 26, except for the 14, 15 and
     * 25 already noted.
     */
    public static final Lazy<DrawableResource> queryBarMenuCamera = AppHelpers.createUnsafeLazy(new DrawableProviderA(11));

    public static final Lazy<DrawableResource> queryBarMenuFile = AppHelpers.createUnsafeLazy(new DrawableProviderA(12));

    public static final Lazy<DrawableResource> queryBarMenuPhoto = AppHelpers.createUnsafeLazy(new DrawableProviderA(13));

    public static final Lazy<DrawableResource> rebrandYouLogo = AppHelpers.createUnsafeLazy(new DrawableProviderA(16));

    public static final Lazy<DrawableResource> rebrandYouLogoWithText = AppHelpers.createUnsafeLazy(new DrawableProviderA(17));

    public static final Lazy<DrawableResource> rebrandYouLogoWithTextDark = AppHelpers.createUnsafeLazy(new DrawableProviderA(18));

    public static final Lazy<DrawableResource> refresh = AppHelpers.createUnsafeLazy(new DrawableProviderA(19));

    public static final Lazy<DrawableResource> refreshAgent = AppHelpers.createUnsafeLazy(new DrawableProviderA(20));

    public static final Lazy<DrawableResource> right = AppHelpers.createUnsafeLazy(new DrawableProviderA(21));

    public static final Lazy<DrawableResource> rightArrow = AppHelpers.createUnsafeLazy(new DrawableProviderA(22));

    public static final Lazy<DrawableResource> rightModeArrow = AppHelpers.createUnsafeLazy(new DrawableProviderA(23));

    public static final Lazy<DrawableResource> rotateCcw = AppHelpers.createUnsafeLazy(new DrawableProviderA(24));

    public static final Lazy<DrawableResource> saveImage = AppHelpers.createUnsafeLazy(new DrawableProviderA(26));

    /**
     * From here to wandIcon come the indices that three supplier types left out of their main
     * runs. Within each type they are listed in ascending order.
     */
    public static final Lazy<DrawableResource> dotsHorizontal = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(4));

    public static final Lazy<DrawableResource> glint = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(15));

    public static final Lazy<DrawableResource> imageViewCancel = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(26));

    /**
     * share, shareButtonDark and shareButtonLight take C 7, 18 and 29. These are three of the
     * indices missing from the C run that starts at atomIcon.
     */
    public static final Lazy<DrawableResource> share = AppHelpers.createUnsafeLazy(new DrawableProviderC(7));

    public static final Lazy<DrawableResource> shareButtonDark = AppHelpers.createUnsafeLazy(new DrawableProviderC(18));

    public static final Lazy<DrawableResource> shareButtonLight = AppHelpers.createUnsafeLazy(new DrawableProviderC(29));

    public static final Lazy<DrawableResource> threeDotMenu = AppHelpers.createUnsafeLazy(new DrawableProviderB(10));

    public static final Lazy<DrawableResource> wandIcon = AppHelpers.createUnsafeLazy(new DrawableProviderB(21));

    /**
     * shareLoadingDark uses FontResourceProvider 2 while shareLoadingLight uses ResourceSupplier
     * 22. This is another light and dark pair split across supplier types.
     */
    public static final Lazy<DrawableResource> shareLoadingDark = AppHelpers.createUnsafeLazy(new FontResourceProvider(2));

    public static final Lazy<DrawableResource> shareLoadingLight = AppHelpers.createUnsafeLazy(new ResourceSupplier(22));

    /**
     * shuffle fills A 14, the gap between queryBarMenuPhoto at 13 and arrowLeft at 15.
     */
    public static final Lazy<DrawableResource> shuffle = AppHelpers.createUnsafeLazy(new DrawableProviderA(14));

    /**
     * sparkleIcon is A 25 and sparkleIconDark is A 28, with saveImage's 26 and arrowRight's 27
     * between them.
     */
    public static final Lazy<DrawableResource> sparkleIcon = AppHelpers.createUnsafeLazy(new DrawableProviderA(25));

    public static final Lazy<DrawableResource> sparkleIconDark = AppHelpers.createUnsafeLazy(new DrawableProviderA(28));

    public static final Lazy<DrawableResource> sparkles = AppHelpers.createUnsafeLazy(new DrawableProviderA(29));

    /**
     * The main DrawableResourceProvider run starts here at 0 and rises to 29 in ascending order,
     * minus the five indices declared earlier.
     */
    public static final Lazy<DrawableResource> copy = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(0));

    public static final Lazy<DrawableResource> defaultPdfIcon = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(1));

    public static final Lazy<DrawableResource> defaultProfileDark = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(2));

    public static final Lazy<DrawableResource> defaultProfileLight = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(3));

    public static final Lazy<DrawableResource> aiIcon = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(5));

    public static final Lazy<DrawableResource> ellipsisHorizontal = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(6));

    public static final Lazy<DrawableResource> faviconPlaceholderLight = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(8));

    public static final Lazy<DrawableResource> file = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(9));

    public static final Lazy<DrawableResource> shareImage = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(10));

    public static final Lazy<DrawableResource> fileAttachment = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(11));

    public static final Lazy<DrawableResource> folder = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(12));

    public static final Lazy<DrawableResource> freemiumBolt = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(13));

    public static final Lazy<DrawableResource> gift = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(14));

    public static final Lazy<DrawableResource> globe = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(16));

    public static final Lazy<DrawableResource> appearance = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(17));

    public static final Lazy<DrawableResource> google = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(18));

    public static final Lazy<DrawableResource> helpCircle = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(20));

    public static final Lazy<DrawableResource> shareIos = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(21));

    public static final Lazy<DrawableResource> historyIcon = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(22));

    public static final Lazy<DrawableResource> historySignedOutDark = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(23));

    public static final Lazy<DrawableResource> historySignedOutLight = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(24));

    public static final Lazy<DrawableResource> imageOff = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(25));

    public static final Lazy<DrawableResource> inactiveModeIcon = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(27));

    public static final Lazy<DrawableResource> infinity = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(28));

    public static final Lazy<DrawableResource> apple = AppHelpers.createUnsafeLazy(new DrawableResourceProvider(29));

    /**
     * These three complete the DrawableProviderC range that starts at the top of the class.
     */
    public static final Lazy<DrawableResource> xLucide = AppHelpers.createUnsafeLazy(new DrawableProviderC(0));

    /**
     * C 2 and 3 are not in the run above, so they appear only in these closing fields.
     */
    public static final Lazy<DrawableResource> youLogo = AppHelpers.createUnsafeLazy(new DrawableProviderC(2));

    /**
     * This is the last static initializer in the class. If any earlier one throws, this field is
     * never assigned, and neither is any other field after the failing one.
     */
    public static final Lazy<DrawableResource> youLogoPro = AppHelpers.createUnsafeLazy(new DrawableProviderC(3));
}
