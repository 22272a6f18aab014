/*
 * Resolves an integer fixed at construction to one Compose string resource when invoke is called,
 * building the StringResource on demand rather than at construction. The stored id drives a switch
 * over cases 0 through 28. Each branch pairs a "string:"-prefixed id with its bare key and one
 * ResourceItem that addresses a byte range in the same strings.commonMain.cvr file that
 * ChatStringSupplier reads. The two classes' ranges interleave in that file, so an offset or size
 * changed in one has to be checked against the other to avoid overlap.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Lazily builds the string resource selected by id; unknown ids fall back to "settings_dropdown_description".
public final class SettingsStringSupplier implements Function0 {
   /**
    * Set only by the constructor and never reassigned, so one instance always resolves to the same
    * key. The numbering is independent of ChatStringSupplier's: id 9 here yields done, while id 9
    * there yields query_bar_placeholder.
    */
   public final int $id;

   /**
    * Any int is accepted. Out-of-range ids are not rejected here but mapped to the default branch
    * in invoke, so a wrong id produces a different string instead of an error.
    */
   public SettingsStringSupplier(int id) {
      this.$id = id;
   }

   /**
    * Each call builds a new StringResource and new sets, and nothing is cached. Two calls with the
    * same id return distinct instances.
    */
   @Override
   public final Object invoke() {
      // invoke returns Object because Function0 has no type argument here. Every branch, default
      // included, returns a StringResource, so callers may cast the result for any id. Each case
      // returns at once, so no label falls through to the next.
      switch (this.$id) {
         case 0:
            // The offset and size in the ResourceItem select this string's entry: 18485 plus 57
            // puts the end before 18542, and case 1 starts at 18543. The start at 18485 follows
            // ChatStringSupplier's case 21, which ends before 18484, so the two classes index
            // adjacent parts of the file.
            return
               new StringResource(
                  "string:settings_about_feedback_title", "settings_about_feedback_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              18485L,
                              57L
                           )
                  )
               );
         case 1:
            // Cases 0 through 8 form one unbroken run in id order, each starting one byte after
            // the previous end. For example, 18543 plus 71 reaches 18614 and case 2 opens at
            // 18615; then 18615 plus 41 reaches 18656 and case 3 opens at 18657. Growing any size
            // in this run without moving the later offsets would make two ranges overlap.
            return
               new StringResource(
                  "string:settings_about_feedback_url", "settings_about_feedback_url", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              18543L,
                              71L
                           )
                  )
               );
         case 2:
            return
               new StringResource("string:settings_about_help_title", "settings_about_help_title", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18615L,
                           41L
                        )
                  )
               );
         case 3:
            return
               new StringResource("string:settings_about_help_url", "settings_about_help_url", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18657L,
                           67L
                        )
                  )
               );
         case 4:
            return
               new StringResource(
                  "string:settings_about_support_title", "settings_about_support_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              18725L,
                              56L
                           )
                  )
               );
         case 5:
            return
               new StringResource(
                  "string:settings_about_support_url", "settings_about_support_url", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              18782L,
                              66L
                           )
                  )
               );
         case 6:
            return
               new StringResource("string:settings_about_title", "settings_about_title", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18849L,
                           36L
                        )
                  )
               );
         case 7:
            return
               new StringResource(
                  "string:settings_account_delete_title", "settings_account_delete_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              18886L,
                              57L
                           )
                  )
               );
         case 8:
            // At 95 bytes this is the largest entry in the 0 to 8 run. 18944 plus 95 gives 19039,
            // and the run resumes with case 11 at 19040 rather than with case 9.
            return
               new StringResource(
                  "string:settings_account_delete_url", "settings_account_delete_url", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              18944L,
                              95L
                           )
                  )
               );
         case 9:
            // Case 9 leaves the settings run for the lower part of the file. Its 20 bytes from
            // 7769 end before 7789, so case 20 can start at 7790.
            return
               new StringResource("string:done", "done", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           7769L,
                           20L
                        )
                  )
               );
         case 10:
            // Case 10 reads 176 bytes from 2168, the largest size in this class. 2168 plus 176 is
            // 2344, and case 22 starts at 2345. The 2168 start follows ChatStringSupplier's case
            // 26, which ends before 2167.
            return
               new StringResource(
                  "string:attachments_dialog_unsupported_in_agent_body",
                  "attachments_dialog_unsupported_in_agent_body",
                  SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              2168L,
                              176L
                           )
                  )
               );
         case 11:
            // Case 11 resumes the settings run where case 8 stopped: 19040 plus 51 is 19091. Cases
            // 12 through 19 continue in id order from 19092, up to case 19's end before 19495.
            return
               new StringResource(
                  "string:settings_account_sign_out_title", "settings_account_sign_out_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19040L,
                              51L
                           )
                  )
               );
         case 12:
            return
               new StringResource(
                  "string:settings_appearance_dark", "settings_appearance_dark", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19092L,
                              40L
                           )
                  )
               );
         case 13:
            return
               new StringResource(
                  "string:settings_appearance_light", "settings_appearance_light", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19133L,
                              41L
                           )
                  )
               );
         case 14:
            return
               new StringResource(
                  "string:settings_appearance_system", "settings_appearance_system", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19175L,
                              42L
                           )
                  )
               );
         case 15:
            return
               new StringResource(
                  "string:settings_appearance_title", "settings_appearance_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19218L,
                              49L
                           )
                  )
               );
         case 16:
            return
               new StringResource(
                  "string:settings_business_title", "settings_business_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19268L,
                              59L
                           )
                  )
               );
         case 17:
            // Each offset from case 11 to case 19 is the previous offset plus its size plus one.
            // For example, case 16's 19268 plus 59 plus 1 gives case 17's 19328.
            return
               new StringResource(
                  "string:settings_business_url", "settings_business_url", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19328L,
                              61L
                           )
                  )
               );
         case 18:
            return
               new StringResource(
                  "string:settings_connect_blog_title", "settings_connect_blog_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19390L,
                              43L
                           )
                  )
               );
         case 19:
            return
               new StringResource("string:settings_connect_blog_url", "settings_connect_blog_url", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           19434L,
                           61L
                        )
                  )
               );
         case 20:
            // Like case 9, case 20 sits in the lower part of the file: 7790 plus 43 ends before
            // 7833. Ids 9 and 20 are therefore neighbours in the file although they are eleven
            // labels apart in the switch.
            return
               new StringResource("string:edit_chat_title", "edit_chat_title", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           7790L,
                           43L
                        )
                  )
               );
         case 21:
            // Case 21 picks up the settings run after case 19, since 19496 is one past 19495. The
            // run continues with case 24 at 19547 (19496 plus 50 plus 1), skipping ids 22 and 23.
            return
               new StringResource(
                  "string:settings_connect_discord_title", "settings_connect_discord_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19496L,
                              50L
                           )
                  )
               );
         case 22:
            // Case 22 continues from case 10's range: 2345 is one byte past 2344, and its 69 bytes
            // end before 2414.
            return
               new StringResource(
                  "string:attachments_dialog_unsupported_in_agent_button_cancel",
                  "attachments_dialog_unsupported_in_agent_button_cancel",
                  SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              2345L,
                              69L
                           )
                  )
               );
         case 23:
            // Case 23 has the lowest offset in either class, 78, and covers 64 bytes up to 142. It
            // shares no range with the other entries here, the lowest of which starts at 2168.
            return
               new StringResource(
                  "string:agent_bar_choose_ai_icon_description", "agent_bar_choose_ai_icon_description", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              78L,
                              64L
                           )
                  )
               );
         case 24:
            return
               new StringResource(
                  "string:settings_connect_discord_url", "settings_connect_discord_url", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19547L,
                              68L
                           )
                  )
               );
         case 25:
            return
               new StringResource(
                  "string:settings_connect_x_title", "settings_connect_x_title", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19616L,
                              36L
                           )
                  )
               );
         case 26:
            // Cases 24 through 28 run without a break. 19653 plus 54 plus 1 gives case 27's 19708,
            // and 19708 plus 43 plus 1 gives case 28's 19752.
            return
               new StringResource("string:settings_connect_x_url", "settings_connect_x_url", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           19653L,
                           54L
                        )
                  )
               );
         case 27:
            return
               new StringResource("string:settings_debug_menu", "settings_debug_menu", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           19708L,
                           43L
                        )
                  )
               );
         case 28:
            // 28 is the last listed id; 19752 plus 45 is 19797, and the default entry starts at
            // 19798. A new key needs its own case number before default, because every unlisted id
            // already goes there.
            return
               new StringResource(
                  "string:settings_debug_section_header", "settings_debug_section_header", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19752L,
                              45L
                           )
                  )
               );
         default:
            // Any int other than 0 to 28 lands here, including negatives and values such as 29.
            // Its 57 bytes from 19798 end before 19855, so this fallback closes the settings run,
            // unlike ChatStringSupplier's fallback, which sits apart at 21150.
            return
               new StringResource(
                  "string:settings_dropdown_description", "settings_dropdown_description", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              19798L,
                              57L
                           )
                  )
               );
      }
   }
}
