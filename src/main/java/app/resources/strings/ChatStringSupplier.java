/*
 * Maps an integer chosen at construction to one Compose string resource, and builds that resource
 * only when invoke is called, so a caller can hold the supplier and defer the work. The
 * constructor stores the id, and invoke switches on it. Each branch returns a StringResource whose
 * id is its key with a "string:" prefix, plus one ResourceItem that points at a slice of a single
 * shared strings.commonMain.cvr file. Ids 0 through 28 each pick a fixed key. No state changes
 * after construction, so repeated calls on one instance always resolve to the same key.
 */
package app.resources.strings;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

// Lazily builds the string resource selected by id; unknown ids fall back to "settings".
public final class ChatStringSupplier implements Function0 {
   /**
    * Written once in the constructor and read only by invoke. Because it is final, the id a
    * supplier answers for cannot change after construction, though other code can read it. The
    * numbering is the whole contract with callers: swapping two case labels silently swaps which
    * text they show, with no compile error.
    */
   public final int $id;

   /**
    * Accepts any int without checking its range. A value such as -1, 29 or Integer.MAX_VALUE is
    * stored as is and only later steered to the default branch by invoke, so a bad id shows up as
    * the wrong text rather than as an exception.
    */
   public ChatStringSupplier(int id) {
      this.$id = id;
   }

   /**
    * Each call builds a new StringResource and new sets, and nothing is cached. Two calls with the
    * same id return distinct instances.
    */
   @Override
   public final Object invoke() {
      // Function0 is used without a type argument, so invoke is declared to return Object, and
      // callers needing a StringResource must cast. That cast holds for every id, because each
      // branch, default included, returns a StringResource. Each branch returns directly, so no
      // case falls through into the next.
      switch (this.$id) {
         case 0:
            // In every branch the first argument is the key with a "string:" prefix and the second
            // is the bare key. The ResourceItem's last two numbers give the byte offset and size
            // of the entry in the .cvr file. This one spans 248 bytes from 17089, so it stops
            // before 17337, and case 1 begins one byte later, at 17338.
            return
               new StringResource("string:push_primer_body", "push_primer_body", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17089L,
                           248L
                        )
                  )
               );
         case 1:
            // Neighbouring keys follow on from each other: 17338 plus 60 gives 17398, and case 3
            // starts at 17399, again one byte past the end. A larger size here would overlap the
            // range that case 3 reads unless the later offsets moved too.
            return
               new StringResource("string:push_primer_button_allow", "push_primer_button_allow", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17338L,
                           60L
                        )
                  )
               );
         case 2:
            // Case numbers do not follow file order: this entry sits at 1694, far below the
            // offsets near 17300 used by cases 1 and 3. The switch picks by id, not by position,
            // so file order matters only for keeping ranges from overlapping.
            return
               new StringResource(
                  "string:attachments_dialog_size_limit_exceeded_button_freemium",
                  "attachments_dialog_size_limit_exceeded_button_freemium",
                  SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              1694L,
                              82L
                           )
                  )
               );
         case 3:
            return
               new StringResource("string:push_primer_button_deny", "push_primer_button_deny", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17399L,
                           43L
                        )
                  )
               );
         case 4:
            return
               new StringResource("string:push_primer_title", "push_primer_title", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17443L,
                           73L
                        )
                  )
               );
         case 5:
            // deleteAction is read from 7566 for 28 bytes, ending before 7594, and case 16 starts
            // at 7595. Ids that are far apart in the switch can therefore be direct neighbours in
            // the file.
            return
               new StringResource(
                  "string:deleteAction", "deleteAction", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           7566L,
                           28L
                        )
                  )
               );
         case 6:
            return
               new StringResource("string:query_bar_custom_agent", "query_bar_custom_agent", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17517L,
                           38L
                        )
                  )
               );
         case 7:
            return
               new StringResource("string:query_bar_file_selection", "query_bar_file_selection", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17556L,
                           52L
                        )
                  )
               );
         case 8:
            return
               new StringResource("string:query_bar_image_selection", "query_bar_image_selection", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17609L,
                           53L
                        )
                  )
               );
         case 9:
            return
               new StringResource("string:query_bar_placeholder", "query_bar_placeholder", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17663L,
                           49L
                        )
                  )
               );
         case 10:
            return
               new StringResource("string:query_bar_take_a_photo", "query_bar_take_a_photo", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17713L,
                           46L
                        )
                  )
               );
         case 11:
            // Case 11 spans 17760 to just before 17898, and case 12 picks up at 17899. This
            // continues the one-byte step seen between cases 0 and 1.
            return
               new StringResource("string:query_bar_tooltip_desc", "query_bar_tooltip_desc", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17760L,
                           138L
                        )
                  )
               );
         case 12:
            return
               new StringResource("string:query_bar_tooltip_v2_cancel", "query_bar_tooltip_v2_cancel", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17899L,
                           43L
                        )
                  )
               );
         case 13:
            return
               new StringResource("string:query_bar_web_search_on", "query_bar_web_search_on", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17943L,
                           51L
                        )
                  )
               );
         case 14:
            // Case 14 begins at 1839 and runs 251 bytes to just before 2090, and case 26 then
            // starts at 2091. Changing only the key strings in this branch leaves the offset and
            // size pointing at the same slice of the file.
            return
               new StringResource(
                  "string:attachments_dialog_size_limit_exceeded_freemium",
                  "attachments_dialog_size_limit_exceeded_freemium",
                  SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              1839L,
                              251L
                           )
                  )
               );
         case 15:
            return
               new StringResource(
                  "string:recents", "recents", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           17995L,
                           27L
                        )
                  )
               );
         case 16:
            return
               new StringResource("string:delete_chat_description", "delete_chat_description", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           7595L,
                           131L
                        )
                  )
               );
         case 17:
            return
               new StringResource("string:refresh", "refresh", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18023L,
                           35L
                        )
                  )
               );
         case 18:
            return
               new StringResource("string:remove_favorite", "remove_favorite", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18059L,
                           43L
                        )
                  )
               );
         case 19:
            return
               new StringResource("string:renameAction", "renameAction", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18103L,
                           28L
                        )
                  )
               );
         case 20:
            return
               new StringResource("string:save_image_text", "save_image_text", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18132L,
                           31L
                        )
                  )
               );
         case 21:
            // Case 21's bytes come after those of cases 22 through 25 even though its id is lower.
            // search_tooltip_title in case 25 ends before 18461 (18409 plus 52), and search starts
            // at 18462. The order of the labels is independent of the file layout.
            return
               new StringResource("string:search", "search", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18462L,
                           22L
                        )
                  )
               );
         case 22:
            return
               new StringResource("string:search_empty", "search_empty", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18164L,
                           48L
                        )
                  )
               );
         case 23:
            return
               new StringResource("string:search_hint", "search_hint", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18213L,
                           51L
                        )
                  )
               );
         case 24:
            return
               new StringResource("string:search_tooltip_text", "search_tooltip_text", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18265L,
                           143L
                        )
                  )
               );
         case 25:
            return
               new StringResource("string:search_tooltip_title", "search_tooltip_title", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           18409L,
                           52L
                        )
                  )
               );
         case 26:
            return
               new StringResource(
                  "string:attachments_dialog_size_limit_exceeded_title",
                  "attachments_dialog_size_limit_exceeded_title",
                  SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              2091L,
                              76L
                           )
                  )
               );
         case 27:
            // Case 27 at 7727 follows directly from case 16, whose 131 bytes from 7595 end before
            // 7726, so cases 5, 16 and 27 form one run of the file. SettingsStringSupplier's case
            // 9 picks up right after this one: 7727 plus 41 is 7768, and that case starts at 7769.
            return
               new StringResource("string:delete_chat_title", "delete_chat_title", SetsKt.setOf(
                     new ResourceItem(
                           SetsKt.emptySet(),
                           "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                           7727L,
                           41L
                        )
                  )
               );
         case 28:
            // 28 is the last explicit id. Adding a key means adding a case 29 before default,
            // since any id not listed already resolves to the fallback and could never reach a new
            // entry otherwise.
            return
               new StringResource(
                  "string:chat_step_pill_expand_description", "chat_step_pill_expand_description", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              6664L,
                              57L
                           )
                  )
               );
         default:
            // Reached by every int other than 0 to 28, negatives included. The fallback's bytes
            // start at 21150, well past the listed cases, whose highest range (case 21) ends
            // before 18484, so it shares no range with any of them.
            return
               new StringResource(
                  "string:settings", "settings", SetsKt.setOf(
                        new ResourceItem(
                              SetsKt.emptySet(),
                              "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr",
                              21150L,
                              28L
                           )
                  )
               );
      }
   }
}
