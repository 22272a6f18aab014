/*
 * Maps an integer id to one Compose Multiplatform StringResource whose value is read from the same
 * strings.commonMain.cvr file that YouChatStringSupplier uses, with no key shared between the two
 * classes. The constructor fixes the id, and invoke switches on it to build the resource id, the
 * key and a single unqualified ResourceItem giving the value's byte offset and length. Nothing
 * changes after construction, so invoke can be called repeatedly and in any order.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Raw Function0 again, so callers receive the resource as Object, and two instances with the same
 * id still build distinct objects.
 */
public final class YouChatStringSupplierTwo implements Function0 {
    /**
     * Chooses the branch in invoke; 0 to 28 are explicit and every other value goes to the
     * default.
     */
    public final int id;

    /**
     * No range check is done; an id of 29, -1 or any other unlisted value is stored and later
     * resolves to chat_action_bar_like_description.
     */
    public YouChatStringSupplierTwo(int id) {
        this.id = id;
    }

    // Builds the string resource entry selected by id
    @Override
    public final Object invoke() {
        // A fresh StringResource and fresh sets are built on each call. Case order is not key
        // order: favorites at 0 and agent_bar_glint_description at 1 sit far apart in the numbers,
        // at 8393 and 183.
        switch (id) {
            // Offsets chain across both classes: favorites_tooltip_title in case 22 leads here
            // through 8329 + 63 + 1 = 8393, and this 29-byte value in turn leads to
            // YouChatStringSupplier's favorite at 8423.
            case 0:
                return new StringResource("string:favorites", "favorites",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8393L, 29L)));
            // This is the lowest offset in either class, and two more entries chain from it: 183 +
            // 55 + 1 = 239 for case 13, and 239 + 120 + 1 = 360 for case 25.
            case 1:
                return new StringResource("string:agent_bar_glint_description", "agent_bar_glint_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 183L, 55L)));
            case 2:
                // Picks up where YouChatStringSupplier's default entry stops, 3208 + 33 + 1 =
                // 3242, and starts a run of adjacent values through the auth, back, button, cancel
                // and chat_action_bar keys in this class.
                return new StringResource("string:auth_email_label", "auth_email_label",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3242L, 32L)));
            case 3:
                return new StringResource("string:auth_flow_x_description", "auth_flow_x_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3275L, 39L)));
            case 4:
                return new StringResource("string:auth_or", "auth_or",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3315L, 19L)));
            case 5:
                return new StringResource("string:auth_otp_description", "auth_otp_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3335L, 84L)));
            case 6:
                return new StringResource("string:auth_otp_resend", "auth_otp_resend",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3420L, 39L)));
            case 7:
                // Case 7 lies after case 8 in the data: auth_otp_timer_expired occupies 62 bytes
                // from 3460, so auth_otp_timer starts at 3460 + 62 + 1 = 3523.
                return new StringResource("string:auth_otp_timer", "auth_otp_timer",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3523L, 86L)));
            case 8:
                return new StringResource("string:auth_otp_timer_expired", "auth_otp_timer_expired",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3460L, 62L)));
            // Byte order resumes after that swap: 3523 + 86 + 1 = 3610.
            case 9:
                return new StringResource("string:auth_otp_title", "auth_otp_title",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3610L, 42L)));
            case 10:
                return new StringResource("string:auth_otp_verifying", "auth_otp_verifying",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3653L, 54L)));
            case 11:
                // Case 11 breaks the auth run with an offset of 8202, following
                // YouChatStringSupplier's enterprise entry at 8167 + 34 + 1.
                return new StringResource("string:favorites_tooltip_text", "favorites_tooltip_text",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8202L,
                        126L)));
            case 12:
                return new StringResource("string:auth_password_label", "auth_password_label",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3708L, 39L)));
            case 13:
                return new StringResource("string:agents_create_alert_body", "agents_create_alert_body",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 239L, 120L)));
            case 14:
                return new StringResource("string:auth_splash_apple_oauth", "auth_splash_apple_oauth",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3748L, 59L)));
            case 15:
                return new StringResource("string:auth_splash_continue", "auth_splash_continue",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3808L, 40L)));
            case 16:
                return new StringResource("string:auth_splash_error_invalid_email", "auth_splash_error_invalid_email",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3849L, 87L)));
            case 17:
                return new StringResource("string:auth_splash_google_oauth", "auth_splash_google_oauth",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3937L, 60L)));
            case 18:
                return new StringResource("string:auth_splash_placeholder", "auth_splash_placeholder",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 3998L, 55L)));
            case 19:
                return new StringResource("string:auth_splash_title", "auth_splash_title",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4054L, 61L)));
            case 20:
                return new StringResource("string:back_arrow_description", "back_arrow_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4116L, 42L)));
            case 21:
                return new StringResource("string:button_back", "button_back",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4159L, 27L)));
            // Sits between the two other favorites entries: it follows case 11 through 8202 + 126
            // + 1 = 8329, and its own 63 bytes lead to case 0 at 8393.
            case 22:
                return new StringResource("string:favorites_tooltip_title", "favorites_tooltip_title",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8329L, 63L)));
            case 23:
                return new StringResource("string:button_next", "button_next",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4187L, 27L)));
            case 24:
                return new StringResource("string:button_skip", "button_skip",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4215L, 39L)));
            // Completes the low-offset chain of cases 1, 13 and 25 at 360 for 54 bytes; no case in
            // either class starts at the next byte, 415.
            case 25:
                return new StringResource("string:agents_create_alert_button_dismiss", "agents_create_alert_button_dismiss",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 360L, 54L)));
            // Offset and length are literals that nothing checks when the code runs; 4255 + 22 + 1
            // = 4278 is the offset case 27 uses.
            case 26:
                return new StringResource("string:cancel", "cancel",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4255L, 22L)));
            case 27:
                return new StringResource("string:chat_action_bar_copy_description", "chat_action_bar_copy_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4278L, 52L)));
            case 28:
                return new StringResource("string:chat_action_bar_dislike_description", "chat_action_bar_dislike_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4331L, 63L)));
            // Catches every id outside 0 to 28; its 56 bytes at 4395 end the long run that began
            // at auth_email_label, and no case in either class begins at the next byte, 4452.
            default:
                return new StringResource("string:chat_action_bar_like_description", "chat_action_bar_like_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 4395L, 56L)));
        }
    }
}
