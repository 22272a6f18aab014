/*
 * Maps a small integer index to one string resource, built only when invoke is called. A caller
 * creates the provider with a fixed index, then calls invoke. invoke switches on that index and
 * returns a new StringResource whose single ResourceItem points at a byte range inside the shared
 * strings.commonMain.cvr file. Indices 0 through 28 each name one key, and every other value falls
 * through to the last branch. Nothing is cached, so each call builds new objects.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

// Builds the string resource selected by index on demand.
public final class StringResourceProvider1 implements Function0 {
   /**
    * Set once in the constructor and final, so every invoke on one instance describes the same
    * key. It is public, so callers can read which entry an instance stands for.
    */
   public final int index;

   /**
    * Accepts any int without checking it. Range handling is left to the default branch in invoke,
    * so a negative or too large index still yields an entry rather than an exception.
    */
   public StringResourceProvider1(int index) {
      this.index = index;
   }

   /**
    * Implements the raw Function0 type, so the result is typed as Object and callers must cast it
    * to StringResource. Each call constructs a new StringResource and a new one-element set, so
    * repeated calls do not hand back the same instance.
    */
   @Override
   public final Object invoke() {
      // The index order here does not follow the byte offsets in the file, so neither can be
      // inferred from the other. Each case carries its own absolute offset and length, and editing
      // one case leaves the others untouched.
      switch (this.index){
         case 0: {
            // The empty set passed first is the item's qualifier set, so this lone item is not
            // narrowed by locale or any other qualifier. The two longs are the starting byte
            // offset and the byte length in the .cvr file: here 38 bytes from 13271, ending before
            // 13309.
            return new StringResource("string:onboarding_button_skip", "onboarding_button_skip", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13271L, 38L)));
         }
         case 1: {
            // Offsets must match the file exactly. This entry starts at 13310 and its 141 bytes
            // end before 13451, and the next entry in file order, index 3, starts at 13452.
            // Changing a length without matching the file would read the wrong span of bytes.
            return new StringResource("string:onboarding_content_page1_body", "onboarding_content_page1_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13310L, 141L)));
         }
         case 2: {
            // Index 2 points far earlier in the file, at offset 1323 for 28 bytes, so keys are not
            // stored contiguously in index order.
            return new StringResource("string:app_name", "app_name", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1323L, 28L)));
         }
         case 3: {
            return new StringResource("string:onboarding_content_page1_title", "onboarding_content_page1_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13452L, 74L)));
         }
         case 4: {
            return new StringResource("string:onboarding_content_page2_body", "onboarding_content_page2_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13527L, 145L)));
         }
         case 5: {
            return new StringResource("string:onboarding_content_page2_title", "onboarding_content_page2_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13673L, 70L)));
         }
         case 6: {
            return new StringResource("string:onboarding_content_page3_body", "onboarding_content_page3_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13744L, 141L)));
         }
         case 7: {
            return new StringResource("string:onboarding_content_page3_title", "onboarding_content_page3_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13886L, 70L)));
         }
         case 8: {
            return new StringResource("string:onboarding_content_page4_body", "onboarding_content_page4_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 13957L, 137L)));
         }
         case 9: {
            return new StringResource("string:onboarding_content_page4_title", "onboarding_content_page4_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14095L, 62L)));
         }
         case 10: {
            // Index 10 reaches back to offset 7253, well away from the neighbouring cases, which
            // sit around 14000.
            return new StringResource("string:chrp_action_bar_thumbs_down_label", "chrp_action_bar_thumbs_down_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7253L, 65L)));
         }
         case 11: {
            return new StringResource("string:onboarding_graphic_content_description", "onboarding_graphic_content_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14158L, 62L)));
         }
         case 12: {
            return new StringResource("string:pdf_desc", "pdf_desc", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14221L, 40L)));
         }
         case 13: {
            return new StringResource("string:pdf_viewer_load_failure", "pdf_viewer_load_failure", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14262L, 55L)));
         }
         case 14: {
            return new StringResource("string:app_store", "app_store", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1352L, 29L)));
         }
         case 15: {
            return new StringResource("string:pdf_viewer_menu_download", "pdf_viewer_menu_download", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14318L, 44L)));
         }
         case 16: {
            return new StringResource("string:pdf_viewer_menu_share", "pdf_viewer_menu_share", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14363L, 37L)));
         }
         case 17: {
            return new StringResource("string:pdf_viewer_save_failure", "pdf_viewer_save_failure", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14401L, 55L)));
         }
         case 18: {
            return new StringResource("string:pdf_viewer_save_success", "pdf_viewer_save_success", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14457L, 63L)));
         }
         case 19: {
            return new StringResource("string:pdf_viewer_share_failure", "pdf_viewer_share_failure", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14521L, 60L)));
         }
         case 20: {
            // plans_annual at 14868 comes after the entries for indices 22 to 24 in the file. The
            // last of those, index 24, starts at 14817 and ends before 14867. Switch order and
            // file order therefore disagree here as well.
            return new StringResource("string:plans_annual", "plans_annual", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14868L, 40L)));
         }
         case 21: {
            return new StringResource("string:chrp_action_bar_thumbs_up_label", "chrp_action_bar_thumbs_up_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7319L, 63L)));
         }
         case 22: {
            return new StringResource("string:plans_annual_description", "plans_annual_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14582L, 92L)));
         }
         case 23: {
            return new StringResource("string:plans_annual_disclaimer_india", "plans_annual_disclaimer_india", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14675L, 141L)));
         }
         case 24: {
            return new StringResource("string:plans_annual_india", "plans_annual_india", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14817L, 50L)));
         }
         case 25: {
            return new StringResource("string:plans_buy", "plans_buy", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14909L, 29L)));
         }
         case 26: {
            return new StringResource("string:apple_app_store_url", "apple_app_store_url", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1382L, 123L)));
         }
         case 27: {
            return new StringResource("string:plans_cancel", "plans_cancel", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14939L, 32L)));
         }
         case 28: {
            return new StringResource("string:plans_caption", "plans_caption", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 14972L, 121L)));
         }
         // Every index outside 0 to 28, including negatives, lands here, so a wrong index quietly
         // returns plans_context_description instead of throwing. A new key needs its own numbered
         // case above, because reusing this branch would take the slot away from the current last
         // entry.
         default: {
            return new StringResource("string:plans_context_description", "plans_context_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15094L, 153L)));
         }
      }
   }
}
