/*
 * Resolves an integer id into a Compose Multiplatform DrawableResource that describes one vector
 * XML file under the generated resources drawable folder. The id is fixed at construction and read
 * only by invoke. invoke switches on the id and builds the resource on demand, so an instance acts
 * as a deferred factory that a caller can run as a Kotlin zero-argument function. Each resource it
 * returns carries exactly one ResourceItem. Nothing is cached between calls, and the id is the
 * only state an instance holds.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;
import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Maps a fixed integer id to one drawable resource entry when invoked. Ids follow case position,
 * not name order: id 5 is ai_icon while id 17 is appearance. Inserting or reordering a case
 * therefore changes which icon every existing id yields. Each call builds a fresh DrawableResource, so
 * two calls with the same id return distinct objects.
 */
public final class DrawableResourceProvider implements Function0 {
    /**
     * Selects the branch that invoke takes. Because it is public and final, every call on the same
     * instance yields the same key and path. Any int is accepted, and values outside 0 to 28 fall
     * to the default branch.
     */
    public final int id;

    /**
     * Performs no range check. An id such as 29 or -3 is stored as given and is only resolved, to
     * the apple entry, when invoke runs.
     */
    public DrawableResourceProvider(int id) {
        this.id = id;
    }

    /**
     * The return type is Object because the class implements the raw Function0 interface. Callers
     * must cast the result to DrawableResource, which is what every branch here returns.
     */
    @Override
    public final Object invoke() {
        // A new empty set is created on every call and passed as the first argument of the single
        // ResourceItem that each branch builds. As a result, every entry here gets the same empty
        // first argument.
        Set emptySet = SetsKt.emptySet();
        // Each case pairs a key of the form drawable:name with a path ending in drawable/name.xml,
        // using the same name in both. For example, id 9 gives key drawable:file and a path ending
        // in drawable/file.xml. A new case must keep that pairing and take an unused number.
        switch (this.id) {
            case 0:
                // Both long arguments are -1 in this branch and in every other one, so only the
                // key and the path differ between cases.
                return new DrawableResource("drawable:copy", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/copy.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:default_pdf_icon", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/default_pdf_icon.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:default_profile_dark", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/default_profile_dark.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:default_profile_light", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/default_profile_light.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:dots_horizontal", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/dots_horizontal.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:ai_icon", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/ai_icon.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:ellipsis_horizontal", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/ellipsis_horizontal.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:favicon_placeholder_dark", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/favicon_placeholder_dark.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:favicon_placeholder_light", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/favicon_placeholder_light.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:file", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/file.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:share_image", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/share_image.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:file_attachment", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/file_attachment.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:folder", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/folder.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:freemium_bolt", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/freemium_bolt.xml", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:gift", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/gift.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:glint", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/glint.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:globe", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/globe.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:appearance", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/appearance.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:google", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/google.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:grabber", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/grabber.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:help_circle", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/help_circle.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:share_ios", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/share_ios.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:history_icon", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/history_icon.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:history_signed_out_dark", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/history_signed_out_dark.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:history_signed_out_light", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/history_signed_out_light.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:image_off", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/image_off.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:image_view_cancel", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/image_view_cancel.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:inactive_mode_icon", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/inactive_mode_icon.xml", -1L, -1L)));
            case 28:
                return new DrawableResource("drawable:infinity", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/infinity.xml", -1L, -1L)));
            // Catches every id without an explicit case, negatives included, and returns the apple
            // entry. For example, id 29 and id -1 both land here, so a mistyped id yields the
            // apple icon instead of an error.
            default:
                return new DrawableResource("drawable:apple", SetsKt.setOf(new ResourceItem(emptySet, "composeResources/youchat.shared.generated.resources/drawable/apple.xml", -1L, -1L)));
        }
    }
}
