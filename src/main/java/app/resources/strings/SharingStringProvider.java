/*
 * Maps a stored int to one of thirty Compose string resource descriptors, created only when
 * invoke() runs. The constructor records the index, and invoke() switches on it to build a
 * StringResource whose one ResourceItem gives an offset and a size in the same
 * strings.commonMain.cvr file that SettingsStringProvider uses. Its ranges pick up where that
 * class stops: case 0 begins at 21240, right after the 21207 to 21239 range of
 * SettingsStringProvider's case 28. Nothing is cached or shared between calls, and any index
 * outside 0 to 28 resolves to the default entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Works the same way as SettingsStringProvider: a positional int picks one string resource, and
 * the StringResource is built only when invoke() runs. Callers rely on the case numbers, so
 * reordering them silently swaps the text each caller gets.
 */
public final class SharingStringProvider implements Function0 {
   // Selects which string resource invoke() describes.
   public final int index;

   /**
    * The value is kept exactly as given with no validation; only invoke() interprets it, and
    * unknown values fall to the default.
    */
   public SharingStringProvider(int index) {
      this.index = index;
   }

   /**
    * Builds a fresh object per call and returns it as Object, so callers cast it to StringResource.
    * Each entry pairs "string:" plus the key with the bare key, and a single ResourceItem on the
    * shared strings.commonMain.cvr path.
    */
   @Override
   public final Object invoke() {
      // For example, new SharingStringProvider(19).invoke() returns the tooltip_continue entry,
      // because the index alone decides the result.
      switch (this.index) {
         // Cases 0 to 3 form one chain. 21240 plus 57 is 21297, and case 1 starts at 21298; the
         // chain runs on until case 3 ends at 21428, right before case 5 at 21429.
         case 0:
            return new StringResource(
               "string:sharing_fail_body",
               "sharing_fail_body",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21240L, 57L)
               )
            );
         case 1:
            return new StringResource(
               "string:sharing_fail_button",
               "sharing_fail_button",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21298L, 35L)
               )
            );
         case 2:
            return new StringResource(
               "string:sharing_fail_title",
               "sharing_fail_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21334L, 66L)
               )
            );
         case 3:
            return new StringResource(
               "string:sign_in",
               "sign_in",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21401L, 27L)
               )
            );
         // Offset 8071 breaks the chain. Case 15 ends at 7908 plus 162, which is 8070, and this
         // entry ends at 8121 just before case 26 at 8122, so cases 15, 4 and 26 are neighbours in
         // the file in that order.
         case 4:
            return new StringResource(
               "string:enable_permissions",
               "enable_permissions",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8071L, 50L)
               )
            );
         case 5:
            return new StringResource(
               "string:sign_out_to_save_chat_history",
               "sign_out_to_save_chat_history",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21429L, 93L)
               )
            );
         case 6:
            return new StringResource(
               "string:signup_email_link",
               "signup_email_link",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21523L, 53L)
               )
            );
         case 7:
            return new StringResource(
               "string:signup_instructions",
               "signup_instructions",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21577L, 95L)
               )
            );
         case 8:
            return new StringResource(
               "string:signup_title",
               "signup_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21673L, 88L)
               )
            );
         case 9:
            return new StringResource(
               "string:snackbar_x_description",
               "snackbar_x_description",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21762L, 54L)
               )
            );
         // 21817 plus 29 ends at 21846, and case 12 resumes the run at 21847, skipping over case
         // 11, which lies elsewhere in the file.
         case 10:
            return new StringResource(
               "string:star_icon",
               "star_icon",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21817L, 29L)
               )
            );
         // Offset 2772 comes right after SettingsStringProvider's default range, which ends at
         // 2579 plus 192, or 2771. This range ends at 2830, just before case 23 at 2831, so the
         // attachments entries span both classes.
         case 11:
            return new StringResource(
               "string:attachments_dialog_unsupported_type_button",
               "attachments_dialog_unsupported_type_button",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 2772L, 58L)
               )
            );
         case 12:
            return new StringResource(
               "string:system_permission_request_negative",
               "system_permission_request_negative",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21847L, 50L)
               )
            );
         case 13:
            return new StringResource(
               "string:system_permission_request_positive",
               "system_permission_request_positive",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21898L, 46L)
               )
            );
         // Here case numbers run opposite to file order. Case 16 covers 21945 to 21970, this entry
         // starts at 21971, and 21971 plus 20 ends at 21991, right before case 17 at 21992.
         case 14:
            return new StringResource(
               "string:team",
               "team",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21971L, 20L)
               )
            );
         case 15:
            return new StringResource(
               "string:enable_permissions_description",
               "enable_permissions_description",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7908L, 162L)
               )
            );
         case 16:
            return new StringResource(
               "string:team_plan",
               "team_plan",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21945L, 25L)
               )
            );
         case 17:
            return new StringResource(
               "string:thanks_for_the_feedback",
               "thanks_for_the_feedback",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21992L, 63L)
               )
            );
         case 18:
            return new StringResource(
               "string:today",
               "today",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22056L, 21L)
               )
            );
         case 19:
            return new StringResource(
               "string:tooltip_continue",
               "tooltip_continue",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22078L, 36L)
               )
            );
         case 20:
            return new StringResource(
               "string:trending_up_icon",
               "trending_up_icon",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22115L, 48L)
               )
            );
         case 21:
            return new StringResource(
               "string:update",
               "update",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22199L, 22L)
               )
            );
         // Another swap: case 20 ends at 22163, this entry fills 22164 to 22198, and case 21
         // starts at 22199.
         case 22:
            return new StringResource(
               "string:update_app",
               "update_app",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22164L, 34L)
               )
            );
         case 23:
            return new StringResource(
               "string:attachments_dialog_unsupported_type_title",
               "attachments_dialog_unsupported_type_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 2831L, 77L)
               )
            );
         case 24:
            return new StringResource(
               "string:upgrade_button_text",
               "upgrade_button_text",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22222L, 47L)
               )
            );
         // At 394, this is the largest size in either class. 22270 plus 394 ends at 22664, and
         // case 27 starts at 22665, while case 26 points far back at 8122.
         case 25:
            return new StringResource(
               "string:upgrade_unavailable_alert_body",
               "upgrade_unavailable_alert_body",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22270L, 394L)
               )
            );
         case 26:
            return new StringResource(
               "string:enjoying_you",
               "enjoying_you",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 8122L, 44L)
               )
            );
         case 27:
            return new StringResource(
               "string:upgrade_unavailable_alert_manage",
               "upgrade_unavailable_alert_manage",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22665L, 48L)
               )
            );
         // 22714 plus 44 ends at 22758, and the default's range begins at 22759, so the last
         // explicit case and the fallback are adjacent.
         case 28:
            return new StringResource(
               "string:upgrade_unavailable_alert_ok",
               "upgrade_unavailable_alert_ok",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22714L, 44L)
               )
            );
         // Any index other than 0 to 28, negatives included, lands here without any error. Adding
         // a case 29 would change what a caller passing 29 gets. 22759 plus 75 ends at 22834, the
         // highest point that either class addresses.
         default:
            return new StringResource(
               "string:upgrade_unavailable_alert_title",
               "upgrade_unavailable_alert_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 22759L, 75L)
               )
            );
      }
   }
}
