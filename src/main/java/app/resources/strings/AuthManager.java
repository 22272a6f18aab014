/*
 * Maps a small integer, chosen once per instance, to a Compose Multiplatform StringResource that
 * points at one message stored in a shared strings .cvr file. A caller builds AuthManager with an
 * index and calls invoke() whenever it needs the descriptor. invoke() returns Object through the
 * raw Function0 interface, so callers cast the result to StringResource. The only state is the
 * immutable index, so calls may happen any number of times and in any order.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

/**
 * Each instance fixes one index when it is built, and invoke() maps that index to one string
 * resource descriptor. A new StringResource is built on every call rather than cached.
 */
public final class AuthManager implements Function0 {
   // Selects which string resource invoke() builds
   public final int index;

   /**
    * Any int is accepted without a check; indices outside 0 to 28, including negative ones, reach
    * the default branch of invoke() instead of failing.
    */
   public AuthManager(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Case numbers do not follow the order of messages in the .cvr file: cases 4, 16 and 28 sit
      // at offsets 921, 997 and 1060, well below the 9524 of case 0. Renumbering or reordering
      // cases changes which message every existing index yields.
      switch(this.index) {
      case 0:
         // The StringResource id is always the key prefixed with "string:". Each message carries
         // exactly one ResourceItem with an empty first set and the same .cvr path. Keep the id,
         // the key and the pair of numbers in step when editing an entry.
         return new StringResource("string:forgot_password_title", "forgot_password_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 9524L, 53L)));
      // The last two ResourceItem arguments are the byte offset and length of the message inside
      // the .cvr file, and consecutive messages sit one byte apart. For example, case 0 ends at
      // 9524 + 53 = 9577, and case 1 begins one byte later at 9578.
      case 1:
         return new StringResource("string:freemium_caption", "freemium_caption", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 9578L, 124L)));
      case 2:
         return new StringResource("string:freemium_enhanced_personalization", "freemium_enhanced_personalization", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 9703L, 133L)));
      case 3:
         return new StringResource("string:freemium_models_description", "freemium_models_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 9837L, 139L)));
      // The agents_sheet entries form their own chain across cases 4, 16 and 28: 921 + 75 + 1 =
      // 997, then 997 + 62 + 1 = 1060.
      case 4:
         return new StringResource("string:agents_sheet_item_check_description", "agents_sheet_item_check_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 921L, 75L)));
      case 5:
         return new StringResource("string:freemium_query_bolt", "freemium_query_bolt", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 9977L, 55L)));
      case 6:
         return new StringResource("string:freemium_smart_assistant", "freemium_smart_assistant", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10033L, 64L)));
      case 7:
         return new StringResource("string:freemium_title", "freemium_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10098L, 54L)));
      case 8:
         return new StringResource("string:freemium_unlimited_models", "freemium_unlimited_models", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10153L, 65L)));
      // checkbox_checked_description ends at 6918 + 60 = 6978, so checkbox_unchecked_description
      // in case 20 starts at 6979. Neighbours in the file can be many case numbers apart.
      case 9:
         return new StringResource("string:checkbox_checked_description", "checkbox_checked_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 6918L, 60L)));
      // get_started follows get_started_icon_desc from case 18 in the file, not
      // get_started_1_icon: 10589 + 53 + 1 = 10643.
      case 10:
         return new StringResource("string:get_started", "get_started", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10643L, 35L)));
      case 11:
         return new StringResource("string:get_started_1_icon", "get_started_1_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10219L, 34L)));
      case 12:
         return new StringResource("string:get_started_1_text", "get_started_1_text", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10254L, 86L)));
      case 13:
         return new StringResource("string:get_started_2_icon", "get_started_2_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10341L, 34L)));
      case 14:
         return new StringResource("string:get_started_2_text", "get_started_2_text", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10376L, 86L)));
      case 15:
         return new StringResource("string:get_started_3_icon", "get_started_3_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10463L, 38L)));
      case 16:
         return new StringResource("string:agents_sheet_item_icon_description", "agents_sheet_item_icon_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 997L, 62L)));
      case 17:
         return new StringResource("string:get_started_3_text", "get_started_3_text", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10502L, 86L)));
      case 18:
         return new StringResource("string:get_started_icon_desc", "get_started_icon_desc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10589L, 53L)));
      case 19:
         return new StringResource("string:get_you_pro", "get_you_pro", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10679L, 31L)));
      case 20:
         return new StringResource("string:checkbox_unchecked_description", "checkbox_unchecked_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 6979L, 62L)));
      case 21:
         return new StringResource("string:google_play_store_url", "google_play_store_url", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10711L, 113L)));
      case 22:
         return new StringResource("string:handle_description", "handle_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10825L, 42L)));
      // history follows history_item_icon from case 26 (11011 + 49 + 1 = 11061), and home in case
      // 27 follows it in turn (11061 + 27 + 1 = 11089).
      case 23:
         return new StringResource("string:history", "history", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11061L, 27L)));
      case 24:
         return new StringResource("string:history_empty_subtitle", "history_empty_subtitle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10868L, 74L)));
      case 25:
         return new StringResource("string:history_empty_title", "history_empty_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 10943L, 67L)));
      case 26:
         return new StringResource("string:history_item_icon", "history_item_icon", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11011L, 49L)));
      case 27:
         return new StringResource("string:home", "home", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11089L, 20L)));
      // 1060 + 103 + 1 = 1164, which is the offset that StringAndBrazeProvider uses for
      // agents_sheet_models_section_header. Both classes therefore read one byte layout, and if
      // this message's length changes, later offsets in both classes must change with it.
      case 28:
         return new StringResource("string:agents_sheet_models_section_description", "agents_sheet_models_section_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1060L, 103L)));
      // The default branch serves index 29 and every other value outside 0 to 28, so adding a case
      // 29 would take that index away from image_save_failed. Its offset follows home: 11089 + 20
      // + 1 = 11110.
      default:
         return new StringResource("string:image_save_failed", "image_save_failed", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11110L, 57L)));
      }
   }
}
