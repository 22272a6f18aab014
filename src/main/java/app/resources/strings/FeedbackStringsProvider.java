/*
 * Resolves a fixed integer index to one string resource descriptor, building it each time it is
 * asked for. The index is stored at construction, and invoke switches on it to construct a new
 * StringResource from a key, its "string:"-prefixed id and one ResourceItem naming a byte range in
 * the shared strings.commonMain.cvr file. The table mixes query bar, feedback form, agents sheet
 * and password reset keys, so the class name alone does not tell which keys it serves. Indexes 0
 * to 28 select listed entries; every other value returns the default entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Implements the raw Kotlin Function0 interface, so invoke's declared return type is Object and
 * callers must cast to StringResource themselves.
 */
public final class FeedbackStringsProvider implements Function0 {
    /**
     * Chooses the entry invoke builds. It is final and set once in the constructor, so every call
     * on the same instance resolves to the same key. Only 0 through 28 have their own branches;
     * anything else, negative values included, selects the default.
     */
    public final int index;

    /**
     * Accepts any int. No validation happens here, so an out-of-range index surfaces only as the
     * default password reset entry when invoke runs.
     */
    public FeedbackStringsProvider(int index) {
        this.index = index;
    }

    /**
     * Creates a new descriptor on every call without caching, so the only input is index. Each
     * branch passes the id, the bare key and a one-element set holding a ResourceItem with no
     * qualifiers, followed by the entry's offset and byte length in the cvr file.
     */
    @Override
    public final Object invoke() {
        // The case order matches neither key order nor file position (case 1 points at offset 538
        // while case 0 points at 6006). Inserting, removing or renumbering a case therefore shifts
        // what existing indexes return.
        switch (index) {
            // Worked range: offset 6006 with size 61 covers bytes 6006 through 6066, and case 2
            // starts at 6068. That leaves a single byte between the two entries, the same spacing
            // seen throughout the file.
            case 0:
                return new StringResource(
                        "string:chat_query_bar_folder_description",
                        "chat_query_bar_folder_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6006L, 61L)));
            // Offset 538 with size 63 ends at byte 600, and case 13 begins at 602. These two
            // agents sheet entries are neighbours in the file but twelve cases apart in this
            // switch.
            case 1:
                return new StringResource(
                        "string:agents_sheet_agents_section_button_collapse",
                        "agents_sheet_agents_section_button_collapse",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                538L, 63L)));
            case 2:
                return new StringResource(
                        "string:chat_query_bar_pause_description",
                        "chat_query_bar_pause_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6068L, 56L)));
            case 3:
                return new StringResource(
                        "string:chat_query_bar_photo_description",
                        "chat_query_bar_photo_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6125L, 60L)));
            case 4:
                return new StringResource(
                        "string:chat_query_bar_placeholder_suffix",
                        "chat_query_bar_placeholder_suffix",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6186L, 49L)));
            case 5:
                return new StringResource(
                        "string:chat_query_bar_plus_description",
                        "chat_query_bar_plus_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6236L, 55L)));
            // Offset 8594 with size 48 covers bytes 8594 through 8641. The following file entry at
            // 8643 belongs to case 14.
            case 6:
                return new StringResource(
                        "string:feedback_form_inaccurate",
                        "feedback_form_inaccurate",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8594L, 48L)));
            case 7:
                return new StringResource(
                        "string:chat_query_bar_send_description",
                        "chat_query_bar_send_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6292L, 55L)));
            case 8:
                return new StringResource(
                        "string:chat_query_bar_voice_dictation_description",
                        "chat_query_bar_voice_dictation_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6348L, 70L)));
            case 9:
                return new StringResource(
                        "string:chat_scroll_to_bottom_button_description",
                        "chat_scroll_to_bottom_button_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6419L, 72L)));
            case 10:
                return new StringResource(
                        "string:chat_share_description",
                        "chat_share_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6492L, 46L)));
            case 11:
                return new StringResource(
                        "string:chat_step_pill_check_description",
                        "chat_step_pill_check_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6539L, 60L)));
            case 12:
                return new StringResource(
                        "string:chat_step_pill_collapse_description",
                        "chat_step_pill_collapse_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6600L, 63L)));
            case 13:
                return new StringResource(
                        "string:agents_sheet_agents_section_button_create",
                        "agents_sheet_agents_section_button_create",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                602L, 57L)));
            // Offset 8643 with size 79 ends at byte 8721, and case 15 picks up at 8723, so cases
            // 6, 14 and 15 form an unbroken run in the file.
            case 14:
                return new StringResource(
                        "string:feedback_form_input_placeholder",
                        "feedback_form_input_placeholder",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8643L, 79L)));
            // Offset 8723 with size 88 ends at byte 8810. The next entry in the file is case 18 at
            // 8812, not case 16, because file order and case order differ.
            case 15:
                return new StringResource(
                        "string:feedback_form_not_following_instructions",
                        "feedback_form_not_following_instructions",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8723L, 88L)));
            // Offset 8899 with size 48 covers bytes 8899 through 8946, placing this entry after
            // case 18's bytes (8812 through 8897) even though its index is lower.
            case 16:
                return new StringResource(
                        "string:feedback_form_submit",
                        "feedback_form_submit",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8899L, 48L)));
            // Offset 6776 with size 48 ends at byte 6823, and case 28 begins at 6825.
            case 17:
                return new StringResource(
                        "string:chat_stop_generating",
                        "chat_stop_generating",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6776L, 48L)));
            case 18:
                return new StringResource(
                        "string:feedback_form_submit_confirmation_snackbar",
                        "feedback_form_submit_confirmation_snackbar",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8812L, 86L)));
            case 19:
                return new StringResource(
                        "string:feedback_form_unsafe",
                        "feedback_form_unsafe",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8948L, 52L)));
            // Size 39 is the smallest here: bytes 9001 through 9039, with case 21 following at
            // 9041.
            case 20:
                return new StringResource(
                        "string:feedback_form_vague",
                        "feedback_form_vague",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9001L, 39L)));
            case 21:
                return new StringResource(
                        "string:feedback_form_x_description",
                        "feedback_form_x_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9041L, 63L)));
            case 22:
                return new StringResource(
                        "string:agents_sheet_header",
                        "agents_sheet_header",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                873L, 47L)));
            // Size 107 is the largest in this table and spans bytes 9105 through 9211. Case 24
            // starts right after, at 9213.
            case 23:
                return new StringResource(
                        "string:forgot_password_description",
                        "forgot_password_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9105L, 107L)));
            case 24:
                return new StringResource(
                        "string:forgot_password_didnt_get_it",
                        "forgot_password_didnt_get_it",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9213L, 56L)));
            case 25:
                return new StringResource(
                        "string:forgot_password_login_without_password",
                        "forgot_password_login_without_password",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9270L, 78L)));
            case 26:
                return new StringResource(
                        "string:forgot_password_resend",
                        "forgot_password_resend",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9349L, 46L)));
            // Offset 9396 with size 50 ends at byte 9445, and the default entry follows at 9447.
            case 27:
                return new StringResource(
                        "string:forgot_password_return",
                        "forgot_password_return",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9396L, 50L)));
            // Offset 6825 with size 92 covers bytes 6825 through 6916. This is index 28, the
            // highest value with its own branch.
            case 28:
                return new StringResource(
                        "string:check_back_later",
                        "check_back_later",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                6825L, 92L)));
            // Reached by index 29 and by every value outside 0 to 28, so a bad index yields this
            // entry instead of failing. Offset 9447 with size 76 covers bytes 9447 through 9522 of
            // the cvr file.
            default:
                return new StringResource(
                        "string:forgot_password_temp_url",
                        "forgot_password_temp_url",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                9447L, 76L)));
        }
    }
}
