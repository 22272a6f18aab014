/*
 * Provides a second block of thirty drawable descriptors behind the same index-switch scheme as
 * DrawableProviderA, but over a different set of names. The constructor stores an index, and each
 * invoke maps it to a newly built DrawableResource. Its id is "drawable:" plus a base name, and
 * its single ResourceItem names the file path under the generated drawable folder. Indices 0 to 28
 * are listed explicitly, and anything else falls through to the final entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Raw Function0, so invoke returns Object; callers need a cast to DrawableResource before using it
 * as a drawable.
 */
public final class DrawableProviderB implements Function0 {
    /**
     * Fixed for the life of the instance, so repeated invoke calls on one provider always describe
     * the same drawable. Index 0 here means "square", not the entry that index 0 selects in the A
     * or C provider.
     */
    public final int index;

    /**
     * No range check happens here; validity is settled only when invoke reaches its switch.
     */
    public DrawableProviderB(int index) {
        this.index = index;
    }

    /**
     * Each call constructs fresh DrawableResource, ResourceItem and set objects, so callers that
     * compare by identity will not see the same instance twice.
     */
    @Override
    public final Object invoke() {
        // Each branch pairs an id with a path of the same base name, a one-element item set, an
        // empty first set and the two -1L values. Only the extension varies between .xml and
        // .webp.
        switch (index) {
            case (0) :
                return new DrawableResource("drawable:square", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/square.xml", -1L, -1L)));
            case (1) :
                return new DrawableResource("drawable:square_pen", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/square_pen.xml", -1L, -1L)));
            case (2) :
                return new DrawableResource("drawable:star", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/star.xml", -1L, -1L)));
            case (3) :
                // Example: index 3 gives "drawable:star_filled" backed by
                // .../drawable/star_filled.xml, whereas index 2 gives the outline "drawable:star".
                return new DrawableResource("drawable:star_filled", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/star_filled.xml", -1L, -1L)));
            case (4) :
                return new DrawableResource("drawable:search", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/search.xml", -1L, -1L)));
            case (5) :
                return new DrawableResource("drawable:stop_generating_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/stop_generating_icon.xml", -1L, -1L)));
            case (6) :
                return new DrawableResource("drawable:stop_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/stop_icon.xml", -1L, -1L)));
            case (7) :
                return new DrawableResource("drawable:atom", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/atom.xml", -1L, -1L)));
            case (8) :
                return new DrawableResource("drawable:tabler_icon_sparkles", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/tabler_icon_sparkles.xml", -1L, -1L)));
            case (9) :
                return new DrawableResource("drawable:text_select", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/text_select.xml", -1L, -1L)));
            case (10) :
                return new DrawableResource("drawable:three_dot_menu", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/three_dot_menu.xml", -1L, -1L)));
            case (11) :
                return new DrawableResource("drawable:thumbs", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/thumbs.xml", -1L, -1L)));
            case (12) :
                return new DrawableResource("drawable:thumbs_down", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/thumbs_down.xml", -1L, -1L)));
            case (13) :
                return new DrawableResource("drawable:thumbs_up", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/thumbs_up.xml", -1L, -1L)));
            case (14) :
                return new DrawableResource("drawable:tooltip_carat", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/tooltip_carat.xml", -1L, -1L)));
            case (15) :
                return new DrawableResource("drawable:send_focused", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/send_focused.xml", -1L, -1L)));
            case (16) :
                return new DrawableResource("drawable:trash", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/trash.xml", -1L, -1L)));
            case (17) :
                return new DrawableResource("drawable:trending_up", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/trending_up.xml", -1L, -1L)));
            case (18) :
                return new DrawableResource("drawable:unchecked_circle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/unchecked_circle.xml", -1L, -1L)));
            case (19) :
                return new DrawableResource("drawable:atom_chat_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/atom_chat_icon.xml", -1L, -1L)));
            case (20) :
                return new DrawableResource("drawable:up_arrow", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/up_arrow.xml", -1L, -1L)));
            case (21) :
                return new DrawableResource("drawable:wand_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/wand_icon.xml", -1L, -1L)));
            case (22) :
                // Indices 22 to 25 form a numbered run that points at .webp files; index 22 maps
                // to warm_welcome_1, so index n maps to warm_welcome_(n - 21) within that run
                // only.
                return new DrawableResource("drawable:warm_welcome_1", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/warm_welcome_1.webp", -1L, -1L)));
            case (23) :
                return new DrawableResource("drawable:warm_welcome_2", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/warm_welcome_2.webp", -1L, -1L)));
            case (24) :
                return new DrawableResource("drawable:warm_welcome_3", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/warm_welcome_3.webp", -1L, -1L)));
            case (25) :
                return new DrawableResource("drawable:warm_welcome_4", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/warm_welcome_4.webp", -1L, -1L)));
            case (26) :
                // send_unfocused sits at 26, far from send_focused at 15, so paired icons cannot
                // be found by adjacent indices.
                return new DrawableResource("drawable:send_unfocused", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/send_unfocused.xml", -1L, -1L)));
            case (27) :
                return new DrawableResource("drawable:x", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/x.xml", -1L, -1L)));
            case (28) :
                return new DrawableResource("drawable:x_close", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/x_close.xml", -1L, -1L)));
            // Reached by 29 and by any unlisted value, negative or large, all returning
            // "drawable:x_full_size"; an index error shows this icon instead of raising an
            // exception.
            default :
                return new DrawableResource("drawable:x_full_size", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/x_full_size.xml", -1L, -1L)));
        }
    }

}
