/*
 * Builds one Compose drawable resource on demand, chosen by the integer id given to the
 * constructor. Each call to invoke constructs a new DrawableResource holding a single
 * ResourceItem, with an empty qualifier set, offset and size both -1, and a path to an XML file
 * under the generated resources directory. Ids 11 through 28 select specific icons, and every
 * other id falls through to the last branch.
 */
package app.chat;

import org.jetbrains.compose.resources.DrawableResource;

import org.jetbrains.compose.resources.ResourceItem;

import kotlin.jvm.functions.Function0;

import kotlin.collections.SetsKt;

/**
 * Implements Kotlin's Function0, so an instance can be passed wherever a no-argument function
 * returning a value is expected; the result is typed only as Object.
 */
public final class ResourceSupplier implements Function0 {
    /**
     * Selects which drawable invoke builds; it is fixed at construction.
     */
    public final int id;

    public ResourceSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 11 to 28 each build one drawable icon.
        int i = this.id;
        // Every branch allocates a new resource object, so repeated calls on the same supplier
        // return distinct instances rather than a cached one.
        if (i == 11) {
            // The key after drawable: and the XML file name carry the same icon name; keep the two
            // in step when adding or renaming an entry.
            return new DrawableResource("drawable:active_mode_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/active_mode_icon.xml", -1L, -1L)));
        }
        // For example, new ResourceSupplier(12).invoke() matches here and returns the resource
        // keyed drawable:left_arrow.
        if (i == 12) {
            return new DrawableResource("drawable:left_arrow", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/left_arrow.xml", -1L, -1L)));
        }
        if (i == 13) {
            return new DrawableResource("drawable:lock", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/lock.xml", -1L, -1L)));
        }
        if (i == 14) {
            return new DrawableResource("drawable:logo_blue", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/logo_blue.xml", -1L, -1L)));
        }
        if (i == 15) {
            return new DrawableResource("drawable:logo_mark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/logo_mark.xml", -1L, -1L)));
        }
        if (i == 16) {
            return new DrawableResource("drawable:logo_pro_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/logo_pro_dark.xml", -1L, -1L)));
        }
        if (i == 17) {
            return new DrawableResource("drawable:logo_pro_light", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/logo_pro_light.xml", -1L, -1L)));
        }
        if (i == 18) {
            return new DrawableResource("drawable:menu", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/menu.xml", -1L, -1L)));
        }
        if (i == 19) {
            return new DrawableResource("drawable:message", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/message.xml", -1L, -1L)));
        }
        // Id 20 maps to ari_icon, which breaks the alphabetical order its neighbors follow, so an
        // id cannot be worked out from an icon's name.
        if (i == 20) {
            return new DrawableResource("drawable:ari_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/ari_icon.xml", -1L, -1L)));
        }
        if (i == 21) {
            return new DrawableResource("drawable:message_circle_question", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/message_circle_question.xml", -1L, -1L)));
        }
        if (i == 22) {
            return new DrawableResource("drawable:share_loading_light", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/share_loading_light.xml", -1L, -1L)));
        }
        if (i == 23) {
            return new DrawableResource("drawable:message_dots_square", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/message_dots_square.xml", -1L, -1L)));
        }
        if (i == 24) {
            return new DrawableResource("drawable:message_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/message_icon.xml", -1L, -1L)));
        }
        if (i == 25) {
            return new DrawableResource("drawable:messages_square", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/messages_square.xml", -1L, -1L)));
        }
        if (i == 26) {
            return new DrawableResource("drawable:microphone", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/microphone.xml", -1L, -1L)));
        }
        if (i == 27) {
            return new DrawableResource("drawable:new_glint", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/new_glint.xml", -1L, -1L)));
        }
        if (i == 28) {
            return new DrawableResource("drawable:padlock", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/padlock.xml", -1L, -1L)));
        }
        // Fallback for any id outside 11 to 28, including 0, 29 and negatives. An unexpected id
        // quietly yields pdf_icon_dark instead of failing.
        return new DrawableResource("drawable:pdf_icon_dark", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/drawable/pdf_icon_dark.xml", -1L, -1L)));
    }
}
