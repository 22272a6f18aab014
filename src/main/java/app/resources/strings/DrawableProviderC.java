/*
 * Supplies a third block of thirty drawable descriptors, keyed by an index held in each instance.
 * invoke switches on that index and returns a new DrawableResource. Its id string is "drawable:"
 * plus a base name, and its one ResourceItem gives the matching file path in the generated
 * drawable folder. Cases 0 to 28 are explicit, and every other value yields the default entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Raw Function0 again: the declared return is Object, so the result needs a cast to
 * DrawableResource at the call site.
 */
public final class DrawableProviderC implements Function0 {
    /**
     * Set once and never reassigned, so one instance always resolves to one drawable; index 5 here
     * is "bell" but means something else in the other two providers.
     */
    public final int index;

    /**
     * Stores the value as given; out-of-range numbers are accepted here and only resolved by the
     * default branch in invoke.
     */
    public DrawableProviderC(int index) {
        this.index = index;
    }

    /**
     * Allocates a new resource object per call with no caching, so any reuse must happen in the
     * caller.
     */
    @Override
    public final Object invoke() {
        // Each case builds an id and a path from one base name, with an .xml extension in every
        // case in this class. The item set holds a single item with an empty first set and the two
        // -1L values shared by all entries.
        switch (index) {
            case (0) :
                // Example: index 0 returns "drawable:x_lucide" with one item at
                // .../drawable/x_lucide.xml.
                return new DrawableResource("drawable:x_lucide", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/x_lucide.xml", -1L, -1L)));
            case (1) :
                return new DrawableResource("drawable:atom_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/atom_icon.xml", -1L, -1L)));
            case (2) :
                return new DrawableResource("drawable:you_logo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/you_logo.xml", -1L, -1L)));
            case (3) :
                return new DrawableResource("drawable:you_logo_pro", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/you_logo_pro.xml", -1L, -1L)));
            case (4) :
                return new DrawableResource("drawable:atom_icon_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/atom_icon_dark.xml", -1L, -1L)));
            case (5) :
                return new DrawableResource("drawable:bell", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/bell.xml", -1L, -1L)));
            case (6) :
                return new DrawableResource("drawable:bolt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/bolt.xml", -1L, -1L)));
            case (7) :
                return new DrawableResource("drawable:share", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/share.xml", -1L, -1L)));
            case (8) :
                return new DrawableResource("drawable:book", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/book.xml", -1L, -1L)));
            case (9) :
                return new DrawableResource("drawable:building", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/building.xml", -1L, -1L)));
            case (10) :
                return new DrawableResource("drawable:camera", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/camera.xml", -1L, -1L)));
            case (11) :
                return new DrawableResource("drawable:add_message", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/add_message.xml", -1L, -1L)));
            case (12) :
                return new DrawableResource("drawable:chat_screen_logo", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/chat_screen_logo.xml", -1L, -1L)));
            case (13) :
                return new DrawableResource("drawable:check", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/check.xml", -1L, -1L)));
            case (14) :
                return new DrawableResource("drawable:check_mark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/check_mark.xml", -1L, -1L)));
            case (15) :
                return new DrawableResource("drawable:checked_circle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/checked_circle.xml", -1L, -1L)));
            case (16) :
                return new DrawableResource("drawable:chevron", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/chevron.xml", -1L, -1L)));
            case (17) :
                return new DrawableResource("drawable:chevron_down", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/chevron_down.xml", -1L, -1L)));
            case (18) :
                // share_button_dark is at 18, while share_button_light is only reachable through
                // the default branch, so any index other than 0 to 28 produces the light share
                // button.
                return new DrawableResource("drawable:share_button_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/share_button_dark.xml", -1L, -1L)));
            case (19) :
                return new DrawableResource("drawable:chevrons_up_down", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/chevrons_up_down.xml", -1L, -1L)));
            case (20) :
                return new DrawableResource("drawable:circle_alert", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/circle_alert.xml", -1L, -1L)));
            case (21) :
                return new DrawableResource("drawable:circle_plus", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/circle_plus.xml", -1L, -1L)));
            case (22) :
                return new DrawableResource("drawable:circle_stop", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/circle_stop.xml", -1L, -1L)));
            case (23) :
                return new DrawableResource("drawable:ai_2", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/ai_2.xml", -1L, -1L)));
            case (24) :
                return new DrawableResource("drawable:clipboard_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/clipboard_icon.xml", -1L, -1L)));
            case (25) :
                return new DrawableResource("drawable:clock", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/clock.xml", -1L, -1L)));
            case (26) :
                return new DrawableResource("drawable:clock_filled", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/clock_filled.xml", -1L, -1L)));
            case (27) :
                return new DrawableResource("drawable:close_button_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/close_button_dark.xml", -1L, -1L)));
            case (28) :
                return new DrawableResource("drawable:close_button_light", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/close_button_light.xml", -1L, -1L)));
            default :
                // Covers 29 and any other unlisted index, so -1 and 1000 both return
                // "drawable:share_button_light". Adding a new explicit case before this line moves
                // that value away from the fallback.
                return new DrawableResource("drawable:share_button_light", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/share_button_light.xml", -1L, -1L)));
        }
    }

}
