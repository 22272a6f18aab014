/*
 * Turns an int fixed at construction into one Compose StringResource, which is built only when
 * invoke() runs. The constructor stores the index, and invoke() switches on it to build a
 * descriptor whose one ResourceItem gives an offset and a size inside one strings.commonMain.cvr
 * file. Instances share nothing except that path literal, and nothing is cached, so each invoke()
 * call allocates a separate object. Indices 0 to 28 each name their own key, and every other int,
 * negatives included, falls through to the default entry.
 */
package app.resources.strings;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;

/**
 * Maps a fixed int to one string resource, so a caller can hold the choice as a plain index and
 * get the StringResource only when invoke() runs. Callers depend on the case numbers: the cases
 * follow neither key order nor file order, so inserting or renumbering one changes the string
 * every existing caller with that index receives.
 */
public final class SettingsStringProvider implements Function0 {
   // Selects which string resource invoke() describes.
   public final int index;

   /**
    * Accepts any int without a range check, so a bad index is not rejected here; invoke() resolves
    * it later and sends it to the default branch.
    */
   public SettingsStringProvider(int index) {
      // The field is final and written once, so one instance answers with the same key for its
      // whole lifetime, however often invoke() runs.
      this.index = index;
   }

   /**
    * Builds a new StringResource on every call with no caching, and returns it typed as Object, so
    * callers cast it. Every entry has the same shape: the first argument is "string:" followed by
    * the second, and a one-element set holds a ResourceItem with an empty set and the same
    * strings.commonMain.cvr path.
    */
   @Override
   public final Object invoke() {
      // Only the stored index drives the choice, and nothing outside the instance is read. For
      // example, new SettingsStringProvider(3).invoke() yields the settings_notifications_title
      // entry.
      switch (this.index) {
         // The last two ResourceItem arguments are the offset and size it takes into the .cvr
         // file. Here 19856 plus 54 ends at 19910, and case 2 starts at 19911, so neighbouring
         // entries sit one position apart.
         case 0:
            return new StringResource(
               "string:settings_go_to_description",
               "settings_go_to_description",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 19856L, 54L)
               )
            );
         // Offset 722 lies far below the 19856-onward range of the cases around it, which shows
         // that case numbers do not follow position in the file.
         case 1:
            return new StringResource(
               "string:agents_sheet_agents_section_description",
               "agents_sheet_agents_section_description",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 722L, 99L)
               )
            );
         case 2:
            return new StringResource(
               "string:settings_icon_description",
               "settings_icon_description",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 19911L, 53L)
               )
            );
         case 3:
            return new StringResource(
               "string:settings_notifications_title",
               "settings_notifications_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 19965L, 56L)
               )
            );
         // Offset and size move as a pair. 20022 plus 157 ends at 20179 and case 6 begins at
         // 20180, so a larger size here would overlap the next entry's range.
         case 4:
            return new StringResource(
               "string:settings_plans_alert_body",
               "settings_plans_alert_body",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20022L, 157L)
               )
            );
         // 2415 plus 81 ends at 2496, case 17 starts at 2497, and 2497 plus 81 ends at 2578 just
         // before the default's 2579. These three attachments entries are neighbours in the file
         // even though they sit far apart in this switch.
         case 5:
            return new StringResource(
               "string:attachments_dialog_unsupported_in_agent_button_switch",
               "attachments_dialog_unsupported_in_agent_button_switch",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 2415L, 81L)
               )
            );
         case 6:
            return new StringResource(
               "string:settings_plans_alert_button",
               "settings_plans_alert_button",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20180L, 43L)
               )
            );
         // Cases 7 to 10 form one unbroken run. 20224 plus 61 is 20285, and case 8 begins at
         // 20286; the run continues until case 10 ends at 20470, right before case 11 at 20471.
         case 7:
            return new StringResource(
               "string:settings_plans_alert_source_apple",
               "settings_plans_alert_source_apple",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20224L, 61L)
               )
            );
         case 8:
            return new StringResource(
               "string:settings_plans_alert_source_google",
               "settings_plans_alert_source_google",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20286L, 62L)
               )
            );
         case 9:
            return new StringResource(
               "string:settings_plans_alert_source_stripe_1",
               "settings_plans_alert_source_stripe_1",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20349L, 56L)
               )
            );
         case 10:
            return new StringResource(
               "string:settings_plans_alert_source_stripe_2",
               "settings_plans_alert_source_stripe_2",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20406L, 64L)
               )
            );
         case 11:
            return new StringResource(
               "string:settings_plans_alert_title",
               "settings_plans_alert_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20471L, 82L)
               )
            );
         // 7834 plus 59 ends at 7893, and case 23 starts at 7894, so this entry and case 23 are
         // adjacent in the file with ten cases between them here.
         case 12:
            return new StringResource(
               "string:edit_title_hint",
               "edit_title_hint",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7834L, 59L)
               )
            );
         case 13:
            return new StringResource(
               "string:settings_preferences_section_title",
               "settings_preferences_section_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20554L, 58L)
               )
            );
         case 14:
            return new StringResource(
               "string:settings_privacy_title",
               "settings_privacy_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20613L, 50L)
               )
            );
         case 15:
            return new StringResource(
               "string:settings_privacy_url",
               "settings_privacy_url",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20664L, 60L)
               )
            );
         // Case 17 breaks the settings run: this range ends at 20769, and case 18 picks up at
         // 20770.
         case 16:
            return new StringResource(
               "string:settings_profile_email_title",
               "settings_profile_email_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20725L, 44L)
               )
            );
         // This is the middle one of the three attachments entries whose ranges chain together;
         // see case 5 for the arithmetic.
         case 17:
            return new StringResource(
               "string:attachments_dialog_unsupported_in_agent_title",
               "attachments_dialog_unsupported_in_agent_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 2497L, 81L)
               )
            );
         case 18:
            return new StringResource(
               "string:settings_profile_name_title",
               "settings_profile_name_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20770L, 43L)
               )
            );
         case 19:
            return new StringResource(
               "string:settings_profile_password_hint",
               "settings_profile_password_hint",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20814L, 46L)
               )
            );
         case 20:
            return new StringResource(
               "string:settings_profile_password_title",
               "settings_profile_password_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20861L, 51L)
               )
            );
         case 21:
            return new StringResource(
               "string:settings_profile_plan_title",
               "settings_profile_plan_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20913L, 43L)
               )
            );
         case 22:
            return new StringResource(
               "string:settings_profile_title",
               "settings_profile_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 20957L, 42L)
               )
            );
         // Although the key is the word empty, invoke() still returns a full descriptor with a
         // size of 13, so callers get a real resource object rather than null.
         case 23:
            return new StringResource(
               "string:empty",
               "empty",
               SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7894L, 13L)
               )
            );
         // 21000 plus 37 ends at 21037, and case 25 starts at 21038, so the two title entries are
         // back to back.
         case 24:
            return new StringResource(
               "string:settings_social_title",
               "settings_social_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21000L, 37L)
               )
            );
         case 25:
            return new StringResource(
               "string:settings_terms_title",
               "settings_terms_title",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21038L, 56L)
               )
            );
         // This range ends at 21149, but case 27 starts at 21179, so no case in this class covers
         // the span between them.
         case 26:
            return new StringResource(
               "string:settings_terms_url",
               "settings_terms_url",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21095L, 54L)
               )
            );
         case 27:
            return new StringResource(
               "string:shareAction",
               "shareAction",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21179L, 27L)
               )
            );
         // This is the highest explicit case. 21207 plus 32 ends at 21239, and
         // SharingStringProvider's case 0 begins at 21240, so the two classes address one
         // continuous stretch.
         case 28:
            return new StringResource(
               "string:share_image_text",
               "share_image_text",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 21207L, 32L)
               )
            );
         // Every index other than 0 to 28 lands here without any error; for example, 29 or -1 both
         // yield attachments_dialog_unsupported_type_body. Adding a case 29 would therefore change
         // what any caller that now passes 29 receives.
         default:
            return new StringResource(
               "string:attachments_dialog_unsupported_type_body",
               "attachments_dialog_unsupported_type_body",
               SetsKt.setOf(
                  new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 2579L, 192L)
               )
            );
      }
   }
}
