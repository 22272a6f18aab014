/*
 * Maps an index, fixed per instance, either to a Compose StringResource for a message in the
 * shared strings .cvr file or to the value of a Braze push-library call. Instances are built with
 * an index, and invoke() is called on demand. Through the raw Function0 interface, invoke()
 * returns Object, so a caller whose index is 0 to 23 casts the result to StringResource, and any
 * other index gets whatever the Braze call returns. The string entries share one byte layout with
 * AuthManager, and their offsets continue and interleave with its entries.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.collections.SetsKt;

/**
 * Each instance fixes one index, as in AuthManager. Unlike AuthManager, invoke() returns a
 * StringResource only for indices 0 to 23 and hands off to Braze calls for the rest, so callers
 * must know which type their index yields before casting.
 */
public final class StringAndBrazeProvider implements Function0 {
   // Selects which value invoke() produces
   public final int index;

   /**
    * No range check is made: an index above 28 or below 0 is stored as given and later sends
    * invoke() to the default Braze call instead of raising an exception.
    */
   public StringAndBrazeProvider(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Indices 24 to 28, and every value outside 0 to 28 including negatives, return the results
      // of the Braze calls below rather than a new StringResource.
      switch(this.index) {
      case 0:
         // This entry continues the number chain from the default entry of AuthManager: 11110 + 57
         // + 1 = 11168. Each case up to 23 builds a fresh StringResource whose id is "string:" plus
         // its key, with one ResourceItem in the same .cvr file.
         return new StringResource("string:image_saved", "image_saved", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11168L, 35L)));
      // chrp_action_bar_copy_label picks up where AuthManager's checkbox_unchecked_description
      // ends: 6979 + 62 + 1 = 7042.
      case 1:
         return new StringResource("string:chrp_action_bar_copy_label", "chrp_action_bar_copy_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7042L, 42L)));
      // Follows image_saved from case 0: 11168 + 35 + 1 = 11204.
      case 2:
         return new StringResource("string:image_share_failed", "image_share_failed", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11204L, 62L)));
      case 3:
         return new StringResource("string:image_view_cancel", "image_view_cancel", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11267L, 33L)));
      // This is the longest message in the switch at 226 bytes, and case 5 starts right after it
      // at 11301 + 226 + 1 = 11528.
      case 4:
         return new StringResource("string:ios_default_browser_migration_body", "ios_default_browser_migration_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11301L, 226L)));
      case 5:
         return new StringResource("string:ios_default_browser_migration_button_dismiss", "ios_default_browser_migration_button_dismiss", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11528L, 60L)));
      case 6:
         return new StringResource("string:ios_default_browser_migration_title", "ios_default_browser_migration_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11589L, 71L)));
      case 7:
         return new StringResource("string:jump_back_in", "jump_back_in", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11661L, 36L)));
      case 8:
         return new StringResource("string:legal_links_privacy_url", "legal_links_privacy_url", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11698L, 63L)));
      case 9:
         return new StringResource("string:legal_links_terms_url", "legal_links_terms_url", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11762L, 57L)));
      // Continues AuthManager's case 28 (1060 + 103 + 1 = 1164), and case 22 follows at 1164 + 50
      // + 1 = 1215.
      case 10:
         return new StringResource("string:agents_sheet_models_section_header", "agents_sheet_models_section_header", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1164L, 50L)));
      case 11:
         return new StringResource("string:legal_links_text", "legal_links_text", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11820L, 72L)));
      // The chrp_action_bar labels are spread over cases 1, 12 and 23 but are adjacent in the
      // file: 7042 + 42 + 1 = 7085, then 7085 + 58 + 1 = 7144.
      case 12:
         return new StringResource("string:chrp_action_bar_feedback_label", "chrp_action_bar_feedback_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7085L, 58L)));
      case 13:
         return new StringResource("string:login_email_login_link", "login_email_login_link", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11893L, 58L)));
      case 14:
         return new StringResource("string:login_forgot_password", "login_forgot_password", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 11952L, 53L)));
      case 15:
         return new StringResource("string:login_title", "login_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12006L, 27L)));
      case 16:
         return new StringResource("string:love_it", "love_it", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12034L, 27L)));
      case 17:
         return new StringResource("string:magic_link_description", "magic_link_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12062L, 66L)));
      case 18:
         return new StringResource("string:magic_link_open_client_android", "magic_link_open_client_android", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12129L, 62L)));
      case 19:
         return new StringResource("string:magic_link_open_client_ios", "magic_link_open_client_ios", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12192L, 46L)));
      case 20:
         return new StringResource("string:magic_link_title", "magic_link_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12239L, 48L)));
      case 21:
         return new StringResource("string:magic_link_try_again", "magic_link_try_again", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 12288L, 40L)));
      case 22:
         return new StringResource("string:agents_sheet_x_description", "agents_sheet_x_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1215L, 58L)));
      case 23:
         return new StringResource("string:chrp_action_bar_more_label", "chrp_action_bar_more_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7144L, 50L)));
      // From here on no StringResource is built. Each Braze method runs every time invoke() is
      // called rather than once when the instance is created, so repeated calls repeat the Braze
      // call.
      case 24:
         return BrazeFirebaseMessagingService.Companion.d();
      case 25:
         return BrazeFirebaseMessagingService.Companion.k();
      case 26:
         return BrazeFirebaseMessagingService.Companion.j();
      // Cases 27, 28 and the default move from the companion of BrazeFirebaseMessagingService to
      // static calls on BrazeNotificationActionUtils.
      case 27:
         return BrazeNotificationActionUtils.i();
      case 28:
         return BrazeNotificationActionUtils.b();
      default:
         return BrazeNotificationActionUtils.g();
      }
   }
}
