/*
 * Turns an int chosen at construction into a freshly built Compose resource descriptor: invoke
 * switches on that int and returns a FontResource or StringResource holding a single ResourceItem.
 * The instance keeps only the index, so each call to invoke builds a new descriptor object rather
 * than returning a stored one. FontAndStringIndex passes instances to AppHelpers.createUnsafeLazy
 * so that a descriptor is built only when its Lazy is read. Function0 is implemented without type
 * arguments, so the result is typed Object, and the caller's declared Lazy type decides what the
 * value is expected to be.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Builds one resource description per index each time invoke is called. Indices 0 through 6 yield
 * FontResource objects, and 7 through 28 yield StringResource objects. Any other value,
 * including negatives and 29 or more, falls to the default case and yields
 * agents_sheet_agents_section_button_expand, never an exception.
 */
public final class ResourceItemSupplier implements Function0 {
    /**
     * index is public and final, so it can be read but never changed after construction. It alone
     * selects the switch branch, and nothing checks its range.
     */
    public final int index;

    /**
     * Any int is accepted. A value outside 0 to 28 is only handled when invoke reaches the default
     * branch.
     */
    public ResourceItemSupplier(int index) {
        this.index = index;
    }

    /**
     * invoke returns Object. A caller expecting a FontResource must pass only 0 to 6, because
     * every other index returns a StringResource and a cast would fail.
     */
    @Override
    public final Object invoke() {
        // Each branch returns straight away, so no case falls through into the next.
        switch (this.index) {
            // Font keys are "font:" plus the file name, with dashes turned into underscores, so
            // inter-black-italic.ttf becomes font:inter_black_italic. Every entry carries exactly
            // one ResourceItem, built with an empty set as its first argument. Fonts pass -1 for
            // both trailing numbers, while strings pass a position in a shared file.
            case 0:
                // The key keeps the mixed case of the file name, as in RobotoMono_Medium, while
                // the inter keys are all lower case; the key follows the file name and does not
                // normalize case.
                return new FontResource("font:RobotoMono_Medium", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/font/RobotoMono-Medium.ttf", -1L, -1L)));
            case 1:
                return new FontResource("font:RobotoMono_Regular",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/font/RobotoMono-Regular.ttf", -1L,
                                -1L)));
            case 2:
                return new FontResource("font:RobotoMono_SemiBold",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/font/RobotoMono-SemiBold.ttf",
                                -1L, -1L)));
            // Case 3 is the last RobotoMono entry; cases 4 to 6 switch to the inter family.
            case 3:
                return new FontResource("font:RobotoMono_Thin", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/font/RobotoMono-Thin.ttf", -1L, -1L)));
            case 4:
                return new FontResource("font:inter_black", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/font/inter-black.ttf", -1L, -1L)));
            case 5:
                return new FontResource("font:inter_black_italic",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/font/inter-black-italic.ttf", -1L,
                                -1L)));
            case 6:
                return new FontResource("font:inter_bold", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/font/inter-bold.ttf", -1L, -1L)));
            // The first string entry starts at 10 and is 67 long. The two numbers are a start
            // offset and a length within strings.commonMain.cvr, and StringResource receives the
            // key twice: with the string: prefix and bare as the name.
            case 7:
                return new StringResource("string:agent_bar_ai_model_selector_description",
                        "agent_bar_ai_model_selector_description", SetsKt.setOf(new ResourceItem(
                        SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10L, 67L)));
            // 12329 + 36 = 12365, and case 9 starts at 12366, so one byte separates them. The same
            // gap appears between most neighbours here: 12366 + 142 = 12508, and case 10 starts at
            // 12509.
            case 8:
                return new StringResource("string:menu_description", "menu_description", SetsKt.setOf(new ResourceItem(
                        SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12329L,
                        36L)));
            case 9:
                return new StringResource("string:mic_access_description", "mic_access_description",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                12366L, 142L)));
            case 10:
                return new StringResource("string:mic_access_title", "mic_access_title", SetsKt.setOf(new ResourceItem(
                        SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12509L,
                        92L)));
            case 11:
                return new StringResource("string:more_options", "more_options", SetsKt.setOf(new ResourceItem(
                        SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12602L,
                        36L)));
            // Offsets do not follow case order. new at 12879 comes after case 16, whose span ends
            // at 12759 + 119 = 12878.
            case 12:
                return new StringResource("string:new", "new", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12879L,
                        15L)));
            case 13:
                return new StringResource("string:new_chat", "new_chat", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12673L,
                        28L)));
            // Case 14 sits in front of case 13 in the file: 12639 + 33 = 12672, one short of
            // 12673, where new_chat begins.
            case 14:
                return new StringResource("string:new_chat_chrp", "new_chat_chrp",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                12639L, 33L)));
            case 15:
                return new StringResource("string:new_update_available", "new_update_available",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                12702L, 56L)));
            case 16:
                return new StringResource("string:new_update_desc", "new_update_desc",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                12759L, 119L)));
            case 17:
                return new StringResource("string:no", "no", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13153L,
                        14L)));
            // Cases 18 to 20 jump back to far lower offsets, 7195, 1274 and 143. An added or moved
            // entry needs its own offset and length read from the .cvr file, not ones worked out
            // from the neighbouring case.
            case 18:
                return new StringResource("string:chrp_action_bar_select_text_label",
                        "chrp_action_bar_select_text_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7195L,
                        57L)));
            case 19:
                return new StringResource("string:alert_dialog_tag", "alert_dialog_tag",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                1274L, 48L)));
            case 20:
                return new StringResource("string:agent_bar_choose_ai", "agent_bar_choose_ai",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                143L, 39L)));
            // Case 21 picks the high run up again: case 12 ends at 12879 + 15 = 12894, and this
            // entry starts at 12895.
            case 21:
                return new StringResource("string:no_history_signed_out_image", "no_history_signed_out_image",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                12895L, 71L)));
            case 22:
                return new StringResource("string:no_internet_connection", "no_internet_connection",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                12967L, 62L)));
            case 23:
                return new StringResource("string:no_internet_okay", "no_internet_okay",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                13030L, 32L)));
            case 24:
                return new StringResource("string:not_really", "not_really", SetsKt.setOf(new ResourceItem(
                        SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13063L,
                        34L)));
            case 25:
                return new StringResource("string:notification_buton", "notification_buton",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                13098L, 54L)));
            // ok at 13168 follows no from case 17, which ends at 13153 + 14 = 13167.
            case 26:
                return new StringResource("string:ok", "ok", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13168L,
                        14L)));
            case 27:
                return new StringResource("string:onboarding_button_finish", "onboarding_button_finish",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                13183L, 48L)));
            // This is the highest explicit case, and 13232 + 38 = 13270 is the largest end offset
            // among the listed strings.
            case 28:
                return new StringResource("string:onboarding_button_next", "onboarding_button_next",
                        SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                                "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                                13232L, 38L)));
            // Every unmatched index reuses the same entry at offset 660 with length 61. A wrong
            // index therefore gives a valid but unrelated StringResource instead of failing, and
            // the returned object looks no different from a real match.
            default:
                return new StringResource("string:agents_sheet_agents_section_button_expand",
                        "agents_sheet_agents_section_button_expand", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(),
                        "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 660L, 61L)));
        }
    }
}
