/*
 * Maps a fixed integer index to one string resource descriptor from the generated Compose
 * resources set, building it on demand. The index is chosen at construction and stored. Each call
 * to invoke switches on it and constructs a new StringResource whose id is the key prefixed with
 * "string:" and whose single ResourceItem points at a byte range in the shared
 * strings.commonMain.cvr file. Instances share no state and nothing is cached, so every call
 * returns a fresh object. Indexes 0 to 28 select the listed entries, and any other value falls
 * through to the default entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Implements Kotlin's raw Function0, so invoke is declared to return Object and a caller that
 * needs the StringResource type has to cast the result.
 */
public final class ChatStringsProvider implements Function0 {
    /**
     * Selects which resource invoke returns. It is final, so it stays fixed for the life of the
     * instance, and invoke reads it on every call. Values 0 through 28 pick their own case; any
     * other value, including a negative one, lands in the default branch.
     */
    public final int index;

    /**
     * Stores the index without a range check. An out-of-range value is accepted here and only
     * takes effect in invoke, where it resolves to the camera description entry.
     */
    public ChatStringsProvider(int index) {
        this.index = index;
    }

    /**
     * Builds the descriptor on each call instead of holding one, so the result depends only on
     * index. The three StringResource arguments are the resource id, the bare key and the set of
     * resource items. Here that set always holds exactly one item with an empty qualifier set, and
     * the item's two long values are its offset and size within the cvr file.
     */
    @Override
    public final Object invoke() {
        // Case numbers follow neither key order nor file offset: case 3 points at offset 822 while
        // its neighbours sit above 4500. An index therefore identifies an entry only through this
        // table, and renumbering or reordering cases changes what every existing index resolves
        // to.
        switch (index) {
            // Worked range: offset 4452 with size 70 covers bytes 4452 through 4521 of the cvr
            // file, and the entry for case 1 begins at 4523.
            case 0:
                return new StringResource(
                        "string:chat_action_bar_regenerate_description",
                        "chat_action_bar_regenerate_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4452L, 70L)));
            // Size 119 is the largest in this table and takes bytes 4523 through 4641. The entry
            // for case 4 starts at 4643, so these two banner entries lie next to each other in the
            // file even though case 2 and case 3 come between them here.
            case 1:
                return new StringResource(
                        "string:chat_alert_banner_agent_unavailable",
                        "chat_alert_banner_agent_unavailable",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4523L, 119L)));
            // Offset 4715 with size 97 ends at byte 4811, and case 5 follows at 4813.
            case 2:
                return new StringResource(
                        "string:chat_alert_banner_ari_unavailable",
                        "chat_alert_banner_ari_unavailable",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4715L, 97L)));
            // Offset 822 with size 50 places this entry far earlier in the file than the chat
            // entries around it; it ends at byte 871.
            case 3:
                return new StringResource(
                        "string:agents_sheet_agents_section_header",
                        "agents_sheet_agents_section_header",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                822L, 50L)));
            case 4:
                return new StringResource(
                        "string:chat_alert_banner_ari_unavailable_link_text",
                        "chat_alert_banner_ari_unavailable_link_text",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4643L, 71L)));
            case 5:
                return new StringResource(
                        "string:chat_alert_banner_icon_description",
                        "chat_alert_banner_icon_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4813L, 58L)));
            case 6:
                return new StringResource(
                        "string:chat_answer_image_description",
                        "chat_answer_image_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4872L, 45L)));
            // Offset 415 with size 56 ends at byte 470. The entry for case 19 at offset 472
            // follows it directly in the file, although the two are twelve cases apart here.
            case 7:
                return new StringResource(
                        "string:agents_create_alert_button_go_to_web",
                        "agents_create_alert_button_go_to_web",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                415L, 56L)));
            case 8:
                return new StringResource(
                        "string:chat_banner_close_content_description",
                        "chat_banner_close_content_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4918L, 65L)));
            case 9:
                return new StringResource(
                        "string:chat_copied_tooltip",
                        "chat_copied_tooltip",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                4984L, 43L)));
            // Like every branch, this one repeats the same cvr path literally, so moving or
            // renaming that file means editing each branch in both providers.
            case 10:
                return new StringResource(
                        "string:chat_favicon_content_description",
                        "chat_favicon_content_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5028L, 56L)));
            case 11:
                return new StringResource(
                        "string:chat_image_failed_to_load_button",
                        "chat_image_failed_to_load_button",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5085L, 52L)));
            case 12:
                return new StringResource(
                        "string:chat_image_failed_to_load_error",
                        "chat_image_failed_to_load_error",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5138L, 83L)));
            case 13:
                return new StringResource(
                        "string:chat_image_failed_to_load_icon_description",
                        "chat_image_failed_to_load_icon_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5222L, 66L)));
            // Offset 8452 with size 76 covers bytes 8452 through 8527, and case 25 picks up at
            // 8529.
            case 14:
                return new StringResource(
                        "string:feedback_form_bad_formatting",
                        "feedback_form_bad_formatting",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8452L, 76L)));
            case 15:
                return new StringResource(
                        "string:chat_invalid_latex_warning",
                        "chat_invalid_latex_warning",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5289L, 54L)));
            case 16:
                return new StringResource(
                        "string:chat_keyboard_popup_tag",
                        "chat_keyboard_popup_tag",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5344L, 67L)));
            case 17:
                return new StringResource(
                        "string:chat_menu_description",
                        "chat_menu_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5412L, 41L)));
            case 18:
                return new StringResource(
                        "string:chat_mode_check_icon",
                        "chat_mode_check_icon",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5454L, 44L)));
            case 19:
                return new StringResource(
                        "string:agents_create_alert_title",
                        "agents_create_alert_title",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                472L, 65L)));
            case 20:
                return new StringResource(
                        "string:chat_mode_list_header",
                        "chat_mode_list_header",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5499L, 45L)));
            case 21:
                return new StringResource(
                        "string:chat_mode_switcher_icon",
                        "chat_mode_switcher_icon",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5545L, 43L)));
            case 22:
                return new StringResource(
                        "string:chat_new_description",
                        "chat_new_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5589L, 40L)));
            // Size 28 is the smallest in this table: bytes 5630 through 5657. Case 24 starts at
            // 5659.
            case 23:
                return new StringResource(
                        "string:chat_now",
                        "chat_now",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5630L, 28L)));
            case 24:
                return new StringResource(
                        "string:chat_profile_picture_content_description",
                        "chat_profile_picture_content_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5659L, 68L)));
            // Offset 8529 with size 64 ends at byte 8592. The next entry in the file, at 8594, is
            // reached through FeedbackStringsProvider's case 6, not through this class.
            case 25:
                return new StringResource(
                        "string:feedback_form_header",
                        "feedback_form_header",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                8529L, 64L)));
            case 26:
                return new StringResource(
                        "string:chat_query_bar_attachment_file_description",
                        "chat_query_bar_attachment_file_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5728L, 70L)));
            case 27:
                return new StringResource(
                        "string:chat_query_bar_attachment_image_description",
                        "chat_query_bar_attachment_image_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5799L, 71L)));
            // Offset 5871 with size 64 covers bytes 5871 through 5934. This is the last explicitly
            // numbered case, so index 28 is the highest value with its own branch.
            case 28:
                return new StringResource(
                        "string:chat_query_bar_attachment_remove",
                        "chat_query_bar_attachment_remove",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5871L, 64L)));
            // Every index outside 0 to 28 reaches this branch, including negative values, so an
            // invalid index quietly yields this entry and no error is raised. Offset 5936 with
            // size 69 covers bytes 5936 through 6004, and FeedbackStringsProvider's case 0 begins
            // at 6006.
            default:
                return new StringResource(
                        "string:chat_query_bar_camera_description",
                        "chat_query_bar_camera_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                5936L, 69L)));
        }
    }
}
