/*
 * Maps a fixed integer id to one Compose Multiplatform StringResource, so each instance acts as a
 * zero-argument function that yields one resource. The constructor stores the id, and invoke
 * switches on it to build the resource id, the key and a single ResourceItem that locates the
 * value inside strings.commonMain.cvr by byte offset and byte length. Nothing changes after
 * construction, so invoke needs no call order and can run any number of times.
 * YouChatStringSupplierTwo does the same for a different set of keys read from the same .cvr file.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Implements the raw Kotlin Function0 interface, so invoke takes no arguments and callers see the
 * StringResource only as Object.
 */
public final class YouChatStringSupplier implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction; ids 0 to 28 each pick their own
     * case, and every other int value, negatives included, falls to the default branch.
     */
    public final int id;

    /**
     * Accepts any int without checking, so an out-of-range id is not rejected here and only shows
     * up later as the auth_continue resource.
     */
    public YouChatStringSupplier(int id) {
        this.id = id;
    }

    // Builds the string resource entry selected by id
    @Override
    public final Object invoke() {
        // Each call builds a new StringResource and new sets, so two calls on one instance give
        // separate objects. The ids follow no key order: 0 is
        // upgrade_unavailable_freemium_alert_title and 5 is
        // attachments_dialog_upload_failure_body. An id only means something against this switch,
        // and renumbering or moving a case silently changes what existing ids return.
        switch (id) {
            // The first string is the resource id, formed as "string:" plus the key, and the
            // second is the bare key; every case here follows that pattern. The ResourceItem's two
            // longs are byte offset and byte length in the .cvr file, and its empty qualifier set
            // ties the item to no particular environment. Here the value starts at byte 22835 and
            // is 108 bytes long.
            case 0:
                return new StringResource("string:upgrade_unavailable_freemium_alert_title",
                        "upgrade_unavailable_freemium_alert_title",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22835L,
                        108L)));
            // Each value begins one byte past the end of the one before it in the .cvr data: 22835
            // + 108 + 1 = 22944, the offset used here.
            case 1:
                return new StringResource("string:user_profile_icon", "user_profile_icon",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22944L,
                        49L)));
            case 2:
                return new StringResource("string:version", "version",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22994L,
                        27L)));
            case 3:
                return new StringResource("string:welcome_back", "welcome_back",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23022L,
                        40L)));
            // Byte order differs from case order: this 28-byte value at 23602 follows
            // workflow_step_detail in case 16, since 23545 + 56 + 1 = 23602, so a case's
            // neighbours in the switch are not its neighbours in the data.
            case 4:
                return new StringResource("string:workflow", "workflow",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23602L,
                        28L)));
            // This offset is far below its neighbours' in the switch; its own chain continues
            // through cases 17, 27 and 28 and the default, for example 2909 + 130 + 1 = 3040 for
            // case 17.
            case 5:
                return new StringResource("string:attachments_dialog_upload_failure_body",
                        "attachments_dialog_upload_failure_body",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 2909L,
                        130L)));
            case 6:
                return new StringResource("string:workflow_collapse_description", "workflow_collapse_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23063L,
                        61L)));
            case 7:
                return new StringResource("string:enterprise", "enterprise",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8167L, 34L)));
            case 8:
                return new StringResource("string:workflow_expand_description", "workflow_expand_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23125L,
                        55L)));
            case 9:
                return new StringResource("string:workflow_next_step", "workflow_next_step",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23181L,
                        38L)));
            case 10:
                return new StringResource("string:workflow_previous_step", "workflow_previous_step",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23220L,
                        50L)));
            case 11:
                return new StringResource("string:workflow_reading_step", "workflow_reading_step",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23392L,
                        57L)));
            // Case 12 at 23271 comes before case 13 at 23335, and case 11, reading_step, only
            // comes after both at 23392, so the offsets have to be followed as a chain rather than
            // by case number.
            case 12:
                return new StringResource("string:workflow_reading_step_done_full", "workflow_reading_step_done_full",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23271L,
                        63L)));
            case 13:
                return new StringResource("string:workflow_reading_step_done_short", "workflow_reading_step_done_short",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23335L,
                        56L)));
            case 14:
                return new StringResource("string:workflow_sources", "workflow_sources",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23508L,
                        36L)));
            case 15:
                return new StringResource("string:workflow_sources_pill", "workflow_sources_pill",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23450L,
                        57L)));
            case 16:
                return new StringResource("string:workflow_step_detail", "workflow_step_detail",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23545L,
                        56L)));
            case 17:
                return new StringResource("string:attachments_dialog_upload_failure_button",
                        "attachments_dialog_upload_failure_button",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3040L, 56L)));
            // 8423 follows YouChatStringSupplierTwo's favorites entry, 8393 + 29 + 1, so the two
            // classes read interleaved ranges of one .cvr file.
            case 18:
                return new StringResource("string:favorite", "favorite",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8423L, 28L)));
            // Its range, 6722 for 53 bytes, has no neighbour among the offsets in either class.
            case 19:
                return new StringResource("string:chat_step_pill_incomplete", "chat_step_pill_incomplete",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 6722L, 53L)));
            case 20:
                return new StringResource("string:ydc_homepage", "ydc_homepage",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23631L,
                        40L)));
            case 21:
                return new StringResource("string:ydc_new_ari_chat", "ydc_new_ari_chat",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23672L,
                        76L)));
            // Case 22 comes right after case 23 in the data: 23749 + 29 + 1 = 23779.
            case 22:
                return new StringResource("string:yes", "yes",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23779L,
                        15L)));
            case 23:
                return new StringResource("string:yesterday", "yesterday",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23749L,
                        29L)));
            case 24:
                return new StringResource("string:you_logo", "you_logo",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23795L,
                        32L)));
            case 25:
                return new StringResource("string:you_pro", "you_pro",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23828L,
                        19L)));
            // Starting at 23848 and running 35 bytes, this value ends at byte 23882, the highest
            // byte either class points to.
            case 26:
                return new StringResource("string:your_answer", "your_answer",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 23848L,
                        35L)));
            case 27:
                return new StringResource("string:attachments_dialog_upload_failure_title",
                        "attachments_dialog_upload_failure_title",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3097L, 67L)));
            case 28:
                return new StringResource("string:auth_arrow_description", "auth_arrow_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3165L, 42L)));
            // Catches every id outside 0 to 28, so a bad id yields a valid-looking auth_continue
            // resource instead of an error. Its range leads straight into
            // YouChatStringSupplierTwo's auth_email_label case, since 3208 + 33 + 1 = 3242.
            default:
                return new StringResource("string:auth_continue", "auth_continue",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3208L, 33L)));
        }
    }
}
