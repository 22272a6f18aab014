/*
 * Lazily supplies one of thirty Compose Multiplatform drawable descriptors, chosen by an integer
 * fixed at construction. A caller builds DrawableProviderA with an index and later calls invoke.
 * invoke switches on that index and builds a fresh DrawableResource whose single ResourceItem
 * points at the matching file in the generated resources drawable folder. Instances and calls
 * share no state, so the index alone decides the result, and any index outside 0 to 28 lands on
 * the default entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Implemented as a raw Kotlin Function0, so an instance can be passed wherever a no-argument
 * provider is expected. Because the type is raw, invoke is declared to return Object and callers
 * must cast the result to DrawableResource.
 */
public final class DrawableProviderA implements Function0 {
    /**
     * Selects the drawable that invoke builds; it is final and set only by the constructor, so
     * every call on one instance yields the same id and path. The same number picks a different
     * drawable in DrawableProviderB or DrawableProviderC.
     */
    public final int index;

    /**
     * Accepts any int without checking; an out-of-range value is not rejected here but resolved
     * later by the default branch of invoke.
     */
    public DrawableProviderA(int index) {
        this.index = index;
    }

    /**
     * Builds a new DrawableResource on every call and caches nothing, so two calls return separate
     * objects carrying equal ids and paths.
     */
    @Override
    public final Object invoke() {
        // Every branch follows one pattern: the id is "drawable:" plus the file's base name, and
        // the path is that base name plus its extension under the drawable folder. The path is
        // wrapped in a one-element set with an empty first set and the two -1L values every item
        // here passes. Keep id and file name in step when adding or renaming an entry.
        switch (index) {
            case (0) :
                // Example: index 0 yields id "drawable:pdf_icon_light" with one item at
                // .../drawable/pdf_icon_light.xml.
                return new DrawableResource("drawable:pdf_icon_light", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/pdf_icon_light.xml", -1L, -1L)));
            case (1) :
                return new DrawableResource("drawable:pencil", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/pencil.xml", -1L, -1L)));
            case (2) :
                return new DrawableResource("drawable:arrow_down", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/arrow_down.xml", -1L, -1L)));
            case (3) :
                return new DrawableResource("drawable:arrow_up_send", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/arrow_up_send.xml", -1L, -1L)));
            case (4) :
                return new DrawableResource("drawable:pencil_line", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/pencil_line.xml", -1L, -1L)));
            case (5) :
                return new DrawableResource("drawable:photo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/photo.xml", -1L, -1L)));
            case (6) :
                return new DrawableResource("drawable:pin", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/pin.xml", -1L, -1L)));
            case (7) :
                return new DrawableResource("drawable:plus", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/plus.xml", -1L, -1L)));
            case (8) :
                return new DrawableResource("drawable:plus_2", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/plus_2.xml", -1L, -1L)));
            case (9) :
                return new DrawableResource("drawable:plus_circle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/plus_circle.xml", -1L, -1L)));
            case (10) :
                // Points at a .webp file rather than an .xml one, so the extension in the path
                // cannot be inferred from the id.
                return new DrawableResource("drawable:push_primer_graphic", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/push_primer_graphic.webp", -1L, -1L)));
            case (11) :
                return new DrawableResource("drawable:query_bar_menu_camera", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/query_bar_menu_camera.xml", -1L, -1L)));
            case (12) :
                return new DrawableResource("drawable:query_bar_menu_file", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/query_bar_menu_file.xml", -1L, -1L)));
            case (13) :
                return new DrawableResource("drawable:query_bar_menu_photo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/query_bar_menu_photo.xml", -1L, -1L)));
            case (14) :
                return new DrawableResource("drawable:shuffle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/shuffle.xml", -1L, -1L)));
            case (15) :
                // The ids are not in alphabetical order (arrow_left sits between shuffle and
                // rebrand_you_logo), so an index cannot be worked out from a sorted list of names;
                // read it from this switch.
                return new DrawableResource("drawable:arrow_left", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/arrow_left.xml", -1L, -1L)));
            case (16) :
                return new DrawableResource("drawable:rebrand_you_logo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/rebrand_you_logo.xml", -1L, -1L)));
            case (17) :
                return new DrawableResource("drawable:rebrand_you_logo_with_text", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/rebrand_you_logo_with_text.xml", -1L, -1L)));
            case (18) :
                return new DrawableResource("drawable:rebrand_you_logo_with_text_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/rebrand_you_logo_with_text_dark.xml", -1L, -1L)));
            case (19) :
                return new DrawableResource("drawable:refresh", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/refresh.xml", -1L, -1L)));
            case (20) :
                return new DrawableResource("drawable:refresh_agent", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/refresh_agent.xml", -1L, -1L)));
            case (21) :
                return new DrawableResource("drawable:right", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/right.xml", -1L, -1L)));
            case (22) :
                return new DrawableResource("drawable:right_arrow", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/right_arrow.xml", -1L, -1L)));
            case (23) :
                return new DrawableResource("drawable:right_mode_arrow", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/right_mode_arrow.xml", -1L, -1L)));
            case (24) :
                return new DrawableResource("drawable:rotate_ccw", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/rotate_ccw.xml", -1L, -1L)));
            case (25) :
                return new DrawableResource("drawable:sparkle_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/sparkle_icon.xml", -1L, -1L)));
            case (26) :
                return new DrawableResource("drawable:save_image", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/save_image.xml", -1L, -1L)));
            case (27) :
                return new DrawableResource("drawable:arrow_right", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/arrow_right.xml", -1L, -1L)));
            case (28) :
                return new DrawableResource("drawable:sparkle_icon_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/sparkle_icon_dark.xml", -1L, -1L)));
            // Catches 29 and every other unlisted value, including negatives, so index -1 or 500
            // both return "drawable:sparkles". A mistyped index therefore shows this icon silently
            // instead of failing.
            default :
                return new DrawableResource("drawable:sparkles", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/sparkles.xml", -1L, -1L)));
        }
    }

}
