package app.resources.strings;

import app.chat.ResourceSupplier;
import app.chat.util.AppHelpers;
import app.lazy.Lazy2;

/**
 * Holds one Lazy2 per pair of supplier type and index. Each field's numeric suffix equals the
 * index passed to its supplier, so clearCallback11 wraps new ClearCallback(11). Keep the two in
 * step when adding or renaming a field, because callers choose an entry by field name. The class
 * is abstract and has only static members, so it serves only as a holder.
 */
public abstract class ResourceIndex {
    /**
     * Java runs these static initializers top to bottom the first time any field here is touched.
     * Reading one field therefore constructs every supplier and Lazy2 in this file. If any
     * constructor or createUnsafeLazy throws, initialization fails with
     * ExceptionInInitializerError, and every later access to the class fails with
     * NoClassDefFoundError.
     */
    public static final Lazy2 resourceSupplier11 = AppHelpers.createUnsafeLazy(new ResourceSupplier(11));

    /**
     * Declaration order is not index order; it only decides the order of construction during
     * initialization. ClearCallback covers 0 through 29 in this class, each index once. The
     * indices are spread across several blocks: 7, 18 and 29, and then 0, 2 and 3, sit further
     * down.
     */
    public static final Lazy2 clearCallback11 = AppHelpers.createUnsafeLazy(new ClearCallback(11));

    public static final Lazy2 clearCallback23 = AppHelpers.createUnsafeLazy(new ClearCallback(23));

    /**
     * AbortCause also covers 0 through 29, each index once. Indices 10 and 21 are declared near
     * the end of the class.
     */
    public static final Lazy2 abortCause5 = AppHelpers.createUnsafeLazy(new AbortCause(5));

    public static final Lazy2 abortCause17 = AppHelpers.createUnsafeLazy(new AbortCause(17));

    public static final Lazy2 abortCause29 = AppHelpers.createUnsafeLazy(new AbortCause(29));

    /**
     * ResourceSupplier indices in this class run from 11 through 29, with 22 declared further
     * down.
     */
    public static final Lazy2 resourceSupplier20 = AppHelpers.createUnsafeLazy(new ResourceSupplier(20));

    /**
     * ConvertedNodes fields cover 0 through 29 except 9, which the static block below creates
     * without assigning it to a field.
     */
    public static final Lazy2 convertedNodes2 = AppHelpers.createUnsafeLazy(new ConvertedNodes(2));

    public static final Lazy2 convertedNodes15 = AppHelpers.createUnsafeLazy(new ConvertedNodes(15));

    public static final Lazy2 convertedNodes27 = AppHelpers.createUnsafeLazy(new ConvertedNodes(27));

    public static final Lazy2 convertedNodes3 = AppHelpers.createUnsafeLazy(new ConvertedNodes(3));

    /**
     * CallState covers 0 through 29, each index once. Most of the range is declared after the
     * ConvertedNodes group.
     */
    public static final Lazy2 callState7 = AppHelpers.createUnsafeLazy(new CallState(7));

    public static final Lazy2 callState19 = AppHelpers.createUnsafeLazy(new CallState(19));

    public static final Lazy2 clearCallback1 = AppHelpers.createUnsafeLazy(new ClearCallback(1));

    public static final Lazy2 clearCallback4 = AppHelpers.createUnsafeLazy(new ClearCallback(4));

    public static final Lazy2 clearCallback5 = AppHelpers.createUnsafeLazy(new ClearCallback(5));

    public static final Lazy2 clearCallback6 = AppHelpers.createUnsafeLazy(new ClearCallback(6));

    public static final Lazy2 clearCallback8 = AppHelpers.createUnsafeLazy(new ClearCallback(8));

    public static final Lazy2 clearCallback9 = AppHelpers.createUnsafeLazy(new ClearCallback(9));

    public static final Lazy2 clearCallback10 = AppHelpers.createUnsafeLazy(new ClearCallback(10));

    public static final Lazy2 clearCallback12 = AppHelpers.createUnsafeLazy(new ClearCallback(12));

    public static final Lazy2 clearCallback13 = AppHelpers.createUnsafeLazy(new ClearCallback(13));

    public static final Lazy2 clearCallback14 = AppHelpers.createUnsafeLazy(new ClearCallback(14));

    public static final Lazy2 clearCallback15 = AppHelpers.createUnsafeLazy(new ClearCallback(15));

    public static final Lazy2 clearCallback16 = AppHelpers.createUnsafeLazy(new ClearCallback(16));

    public static final Lazy2 clearCallback17 = AppHelpers.createUnsafeLazy(new ClearCallback(17));

    public static final Lazy2 clearCallback19 = AppHelpers.createUnsafeLazy(new ClearCallback(19));

    public static final Lazy2 clearCallback20 = AppHelpers.createUnsafeLazy(new ClearCallback(20));

    public static final Lazy2 clearCallback21 = AppHelpers.createUnsafeLazy(new ClearCallback(21));

    public static final Lazy2 clearCallback22 = AppHelpers.createUnsafeLazy(new ClearCallback(22));

    public static final Lazy2 clearCallback24 = AppHelpers.createUnsafeLazy(new ClearCallback(24));

    public static final Lazy2 clearCallback25 = AppHelpers.createUnsafeLazy(new ClearCallback(25));

    public static final Lazy2 clearCallback26 = AppHelpers.createUnsafeLazy(new ClearCallback(26));

    public static final Lazy2 clearCallback27 = AppHelpers.createUnsafeLazy(new ClearCallback(27));

    public static final Lazy2 clearCallback28 = AppHelpers.createUnsafeLazy(new ClearCallback(28));

    public static final Lazy2 abortCause0 = AppHelpers.createUnsafeLazy(new AbortCause(0));

    public static final Lazy2 abortCause1 = AppHelpers.createUnsafeLazy(new AbortCause(1));

    public static final Lazy2 abortCause2 = AppHelpers.createUnsafeLazy(new AbortCause(2));

    public static final Lazy2 abortCause3 = AppHelpers.createUnsafeLazy(new AbortCause(3));

    public static final Lazy2 abortCause4 = AppHelpers.createUnsafeLazy(new AbortCause(4));

    public static final Lazy2 abortCause6 = AppHelpers.createUnsafeLazy(new AbortCause(6));

    public static final Lazy2 abortCause7 = AppHelpers.createUnsafeLazy(new AbortCause(7));

    public static final Lazy2 abortCause8 = AppHelpers.createUnsafeLazy(new AbortCause(8));

    public static final Lazy2 abortCause9 = AppHelpers.createUnsafeLazy(new AbortCause(9));

    public static final Lazy2 abortCause11 = AppHelpers.createUnsafeLazy(new AbortCause(11));

    public static final Lazy2 abortCause12 = AppHelpers.createUnsafeLazy(new AbortCause(12));

    public static final Lazy2 abortCause13 = AppHelpers.createUnsafeLazy(new AbortCause(13));

    public static final Lazy2 abortCause14 = AppHelpers.createUnsafeLazy(new AbortCause(14));

    public static final Lazy2 abortCause15 = AppHelpers.createUnsafeLazy(new AbortCause(15));

    public static final Lazy2 abortCause16 = AppHelpers.createUnsafeLazy(new AbortCause(16));

    public static final Lazy2 abortCause18 = AppHelpers.createUnsafeLazy(new AbortCause(18));

    public static final Lazy2 abortCause19 = AppHelpers.createUnsafeLazy(new AbortCause(19));

    public static final Lazy2 abortCause20 = AppHelpers.createUnsafeLazy(new AbortCause(20));

    public static final Lazy2 abortCause22 = AppHelpers.createUnsafeLazy(new AbortCause(22));

    public static final Lazy2 abortCause23 = AppHelpers.createUnsafeLazy(new AbortCause(23));

    public static final Lazy2 abortCause24 = AppHelpers.createUnsafeLazy(new AbortCause(24));

    public static final Lazy2 abortCause25 = AppHelpers.createUnsafeLazy(new AbortCause(25));

    public static final Lazy2 abortCause26 = AppHelpers.createUnsafeLazy(new AbortCause(26));

    public static final Lazy2 abortCause27 = AppHelpers.createUnsafeLazy(new AbortCause(27));

    public static final Lazy2 abortCause28 = AppHelpers.createUnsafeLazy(new AbortCause(28));

    /**
     * Only ChatEventFactory 0, 1 and 2 live in this class. Indices 3 through 29 are in
     * FontAndStringIndex, so a lookup by index has to pick the class by range.
     */
    public static final Lazy2 chatEventFactory0 = AppHelpers.createUnsafeLazy(new ChatEventFactory(0));

    public static final Lazy2 chatEventFactory1 = AppHelpers.createUnsafeLazy(new ChatEventFactory(1));

    public static final Lazy2 resourceSupplier12 = AppHelpers.createUnsafeLazy(new ResourceSupplier(12));

    public static final Lazy2 resourceSupplier13 = AppHelpers.createUnsafeLazy(new ResourceSupplier(13));

    public static final Lazy2 resourceSupplier14 = AppHelpers.createUnsafeLazy(new ResourceSupplier(14));

    public static final Lazy2 resourceSupplier15 = AppHelpers.createUnsafeLazy(new ResourceSupplier(15));

    public static final Lazy2 resourceSupplier16 = AppHelpers.createUnsafeLazy(new ResourceSupplier(16));

    public static final Lazy2 resourceSupplier17 = AppHelpers.createUnsafeLazy(new ResourceSupplier(17));

    public static final Lazy2 resourceSupplier18 = AppHelpers.createUnsafeLazy(new ResourceSupplier(18));

    public static final Lazy2 resourceSupplier19 = AppHelpers.createUnsafeLazy(new ResourceSupplier(19));

    public static final Lazy2 resourceSupplier21 = AppHelpers.createUnsafeLazy(new ResourceSupplier(21));

    public static final Lazy2 resourceSupplier23 = AppHelpers.createUnsafeLazy(new ResourceSupplier(23));

    public static final Lazy2 resourceSupplier24 = AppHelpers.createUnsafeLazy(new ResourceSupplier(24));

    public static final Lazy2 resourceSupplier25 = AppHelpers.createUnsafeLazy(new ResourceSupplier(25));

    public static final Lazy2 resourceSupplier26 = AppHelpers.createUnsafeLazy(new ResourceSupplier(26));

    public static final Lazy2 resourceSupplier27 = AppHelpers.createUnsafeLazy(new ResourceSupplier(27));

    public static final Lazy2 resourceSupplier28 = AppHelpers.createUnsafeLazy(new ResourceSupplier(28));

    public static final Lazy2 resourceSupplier29 = AppHelpers.createUnsafeLazy(new ResourceSupplier(29));

    public static final Lazy2 convertedNodes0 = AppHelpers.createUnsafeLazy(new ConvertedNodes(0));

    public static final Lazy2 convertedNodes1 = AppHelpers.createUnsafeLazy(new ConvertedNodes(1));

    public static final Lazy2 convertedNodes4 = AppHelpers.createUnsafeLazy(new ConvertedNodes(4));

    public static final Lazy2 convertedNodes5 = AppHelpers.createUnsafeLazy(new ConvertedNodes(5));

    public static final Lazy2 convertedNodes6 = AppHelpers.createUnsafeLazy(new ConvertedNodes(6));

    public static final Lazy2 convertedNodes7 = AppHelpers.createUnsafeLazy(new ConvertedNodes(7));

    public static final Lazy2 convertedNodes8 = AppHelpers.createUnsafeLazy(new ConvertedNodes(8));

    static {
        // Created but never stored.
        AppHelpers.createUnsafeLazy(new ConvertedNodes(9));
    }

    /**
     * The static block above runs between convertedNodes8 and convertedNodes10, because static
     * fields and static blocks initialize in textual order.
     */
    public static final Lazy2 convertedNodes10 = AppHelpers.createUnsafeLazy(new ConvertedNodes(10));

    public static final Lazy2 convertedNodes11 = AppHelpers.createUnsafeLazy(new ConvertedNodes(11));

    public static final Lazy2 convertedNodes12 = AppHelpers.createUnsafeLazy(new ConvertedNodes(12));

    public static final Lazy2 convertedNodes13 = AppHelpers.createUnsafeLazy(new ConvertedNodes(13));

    public static final Lazy2 convertedNodes16 = AppHelpers.createUnsafeLazy(new ConvertedNodes(16));

    public static final Lazy2 convertedNodes17 = AppHelpers.createUnsafeLazy(new ConvertedNodes(17));

    public static final Lazy2 convertedNodes18 = AppHelpers.createUnsafeLazy(new ConvertedNodes(18));

    public static final Lazy2 convertedNodes19 = AppHelpers.createUnsafeLazy(new ConvertedNodes(19));

    public static final Lazy2 convertedNodes20 = AppHelpers.createUnsafeLazy(new ConvertedNodes(20));

    public static final Lazy2 convertedNodes21 = AppHelpers.createUnsafeLazy(new ConvertedNodes(21));

    public static final Lazy2 convertedNodes22 = AppHelpers.createUnsafeLazy(new ConvertedNodes(22));

    public static final Lazy2 convertedNodes23 = AppHelpers.createUnsafeLazy(new ConvertedNodes(23));

    public static final Lazy2 convertedNodes24 = AppHelpers.createUnsafeLazy(new ConvertedNodes(24));

    public static final Lazy2 convertedNodes26 = AppHelpers.createUnsafeLazy(new ConvertedNodes(26));

    public static final Lazy2 callState4 = AppHelpers.createUnsafeLazy(new CallState(4));

    public static final Lazy2 callState15 = AppHelpers.createUnsafeLazy(new CallState(15));

    public static final Lazy2 callState26 = AppHelpers.createUnsafeLazy(new CallState(26));

    public static final Lazy2 clearCallback7 = AppHelpers.createUnsafeLazy(new ClearCallback(7));

    public static final Lazy2 clearCallback18 = AppHelpers.createUnsafeLazy(new ClearCallback(18));

    public static final Lazy2 clearCallback29 = AppHelpers.createUnsafeLazy(new ClearCallback(29));

    public static final Lazy2 abortCause10 = AppHelpers.createUnsafeLazy(new AbortCause(10));

    public static final Lazy2 abortCause21 = AppHelpers.createUnsafeLazy(new AbortCause(21));

    public static final Lazy2 chatEventFactory2 = AppHelpers.createUnsafeLazy(new ChatEventFactory(2));

    public static final Lazy2 resourceSupplier22 = AppHelpers.createUnsafeLazy(new ResourceSupplier(22));

    public static final Lazy2 convertedNodes14 = AppHelpers.createUnsafeLazy(new ConvertedNodes(14));

    public static final Lazy2 convertedNodes25 = AppHelpers.createUnsafeLazy(new ConvertedNodes(25));

    public static final Lazy2 convertedNodes28 = AppHelpers.createUnsafeLazy(new ConvertedNodes(28));

    public static final Lazy2 convertedNodes29 = AppHelpers.createUnsafeLazy(new ConvertedNodes(29));

    public static final Lazy2 callState0 = AppHelpers.createUnsafeLazy(new CallState(0));

    public static final Lazy2 callState1 = AppHelpers.createUnsafeLazy(new CallState(1));

    public static final Lazy2 callState2 = AppHelpers.createUnsafeLazy(new CallState(2));

    public static final Lazy2 callState3 = AppHelpers.createUnsafeLazy(new CallState(3));

    public static final Lazy2 callState5 = AppHelpers.createUnsafeLazy(new CallState(5));

    public static final Lazy2 callState6 = AppHelpers.createUnsafeLazy(new CallState(6));

    public static final Lazy2 callState8 = AppHelpers.createUnsafeLazy(new CallState(8));

    public static final Lazy2 callState9 = AppHelpers.createUnsafeLazy(new CallState(9));

    public static final Lazy2 callState10 = AppHelpers.createUnsafeLazy(new CallState(10));

    public static final Lazy2 callState11 = AppHelpers.createUnsafeLazy(new CallState(11));

    public static final Lazy2 callState12 = AppHelpers.createUnsafeLazy(new CallState(12));

    public static final Lazy2 callState13 = AppHelpers.createUnsafeLazy(new CallState(13));

    public static final Lazy2 callState14 = AppHelpers.createUnsafeLazy(new CallState(14));

    public static final Lazy2 callState16 = AppHelpers.createUnsafeLazy(new CallState(16));

    public static final Lazy2 callState17 = AppHelpers.createUnsafeLazy(new CallState(17));

    public static final Lazy2 callState18 = AppHelpers.createUnsafeLazy(new CallState(18));

    public static final Lazy2 callState20 = AppHelpers.createUnsafeLazy(new CallState(20));

    public static final Lazy2 callState21 = AppHelpers.createUnsafeLazy(new CallState(21));

    public static final Lazy2 callState22 = AppHelpers.createUnsafeLazy(new CallState(22));

    public static final Lazy2 callState23 = AppHelpers.createUnsafeLazy(new CallState(23));

    public static final Lazy2 callState24 = AppHelpers.createUnsafeLazy(new CallState(24));

    public static final Lazy2 callState25 = AppHelpers.createUnsafeLazy(new CallState(25));

    public static final Lazy2 callState27 = AppHelpers.createUnsafeLazy(new CallState(27));

    public static final Lazy2 callState28 = AppHelpers.createUnsafeLazy(new CallState(28));

    public static final Lazy2 callState29 = AppHelpers.createUnsafeLazy(new CallState(29));

    /**
     * These three complete the ClearCallback range that starts at the top of the class.
     */
    public static final Lazy2 clearCallback0 = AppHelpers.createUnsafeLazy(new ClearCallback(0));

    public static final Lazy2 clearCallback2 = AppHelpers.createUnsafeLazy(new ClearCallback(2));

    public static final Lazy2 clearCallback3 = AppHelpers.createUnsafeLazy(new ClearCallback(3));
}
