/*
 * Turns a fixed integer index into one StringResource read from the shared strings.commonMain.cvr
 * file, choosing among keys from plans_context_title to profile_image_description. The index is
 * stored at construction and read only inside invoke, which allocates a new resource description
 * on every call. Indices 0 through 28 each select one key, and any other value returns the default
 * entry. The offset and length given to each ResourceItem address bytes in that one file, so they
 * must stay in step with its contents.
 */
package app.resources.strings;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

// Builds the string resource selected by index on demand.
public final class StringResourceProvider2 implements Function0 {
   /**
    * Final and public, fixed by the constructor. It is the only state the class holds, so two
    * instances with the same index produce descriptions of the same key.
    */
   public final int index;

   /**
    * No range check is made here. An out-of-range value is accepted and later resolved by the
    * default branch of invoke.
    */
   public StringResourceProvider2(int index) {
      this.index = index;
   }

   /**
    * Raw Function0, so the result is an Object that callers cast to StringResource. A fresh
    * StringResource and one-element item set are created per call, with nothing reused between
    * calls.
    */
   @Override
   public final Object invoke() {
      // The same index in StringResourceProvider1 selects a different key, so an entry is
      // identified by the class and the index together, not by the index alone.
      switch (this.index){
         case 0: {
            // Offset 15248 with 51 bytes ends before 15299, and index 1 begins at 15300, its
            // neighbour in the file.
            return new StringResource("string:plans_context_title", "plans_context_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15248L, 51L)));
         }
         case 1: {
            return new StringResource("string:plans_files_description", "plans_files_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15300L, 119L)));
         }
         case 2: {
            // Offset 7383 follows directly on StringResourceProvider1's index 21, which starts at
            // 7319 and runs 63 bytes to just before 7382. Entries for one region of the file are
            // split across both classes.
            return new StringResource("string:chrp_action_bar_try_again_label", "chrp_action_bar_try_again_label", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7383L, 51L)));
         }
         case 3: {
            return new StringResource("string:plans_files_title", "plans_files_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15420L, 53L)));
         }
         case 4: {
            return new StringResource("string:plans_free_description", "plans_free_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15474L, 42L)));
         }
         case 5: {
            return new StringResource("string:plans_models_description", "plans_models_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15517L, 196L)));
         }
         case 6: {
            return new StringResource("string:plans_models_title", "plans_models_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15714L, 58L)));
         }
         case 7: {
            // plans_monthly at 15871 sits after plans_monthly_description, index 9, which starts
            // at 15773 and with 97 bytes ends before 15870. The lower index here points later in
            // the file.
            return new StringResource("string:plans_monthly", "plans_monthly", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15871L, 41L)));
         }
         case 8: {
            // Offset 1506 is near the start of the file, and this entry's 187 bytes end before
            // 1693, far from the plans entries around it in the switch.
            return new StringResource("string:attachments_dialog_size_limit_exceeded_body", "attachments_dialog_size_limit_exceeded_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1506L, 187L)));
         }
         case 9: {
            return new StringResource("string:plans_monthly_description", "plans_monthly_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15773L, 97L)));
         }
         case 10: {
            return new StringResource("string:plans_price_unit_annual", "plans_price_unit_annual", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15913L, 35L)));
         }
         case 11: {
            return new StringResource("string:plans_price_unit_monthly", "plans_price_unit_monthly", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15949L, 36L)));
         }
         case 12: {
            return new StringResource("string:plans_purchase_alert_button", "plans_purchase_alert_button", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 15986L, 43L)));
         }
         case 13: {
            return new StringResource("string:chrp_null_state_text", "chrp_null_state_text", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7435L, 72L)));
         }
         case 14: {
            return new StringResource("string:plans_purchase_alert_fail_body", "plans_purchase_alert_fail_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16030L, 190L)));
         }
         case 15: {
            return new StringResource("string:plans_purchase_alert_fail_title", "plans_purchase_alert_fail_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16221L, 59L)));
         }
         case 16: {
            // At 301 bytes this is the longest range in the switch. It runs from 16281 to just
            // before 16582, and index 17 starts at 16583.
            return new StringResource("string:plans_purchase_alert_pending_body", "plans_purchase_alert_pending_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16281L, 301L)));
         }
         case 17: {
            return new StringResource("string:plans_purchase_alert_pending_title", "plans_purchase_alert_pending_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16583L, 66L)));
         }
         case 18: {
            return new StringResource("string:plans_purchase_alert_success_body", "plans_purchase_alert_success_body", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16650L, 97L)));
         }
         case 19: {
            return new StringResource("string:plans_purchase_alert_success_title", "plans_purchase_alert_success_title", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16748L, 62L)));
         }
         case 20: {
            return new StringResource("string:attachments_dialog_size_limit_exceeded_button", "attachments_dialog_size_limit_exceeded_button", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 1777L, 61L)));
         }
         case 21: {
            return new StringResource("string:plans_save", "plans_save", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16811L, 30L)));
         }
         case 22: {
            return new StringResource("string:plans_teams_description", "plans_teams_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16842L, 39L)));
         }
         case 23: {
            return new StringResource("string:plans_youpro_description", "plans_youpro_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16882L, 36L)));
         }
         case 24: {
            return new StringResource("string:conversation_starters", "conversation_starters", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 7508L, 57L)));
         }
         case 25: {
            return new StringResource("string:play_store", "play_store", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16919L, 34L)));
         }
         case 26: {
            return new StringResource("string:plus_circle", "plus_circle", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16954L, 43L)));
         }
         case 27: {
            // pro starts at 17073 for 15 bytes. The default entry, starting at 17019 with 53
            // bytes, ends just before 17072, so the shortest key here follows the fallback entry
            // in the file.
            return new StringResource("string:pro", "pro", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 17073L, 15L)));
         }
         case 28: {
            // pro_plan covers 20 bytes from 16998, ending before 17018. The default branch's entry
            // starts at 17019, so the two sit back to back in the file even though they are
            // separate branches.
            return new StringResource("string:pro_plan", "pro_plan", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 16998L, 20L)));
         }
         default: {
            // Reached for every index other than 0 through 28, so negatives and values of 29 or
            // more all return profile_image_description. A new key must get its own numbered case,
            // since reusing this branch would displace the entry it already returns.
            return new StringResource("string:profile_image_description", "profile_image_description", SetsKt.setOf(new ResourceItem(SetsKt.emptySet(), "composeResources/youchat.shared.generated.resources/values/strings.commonMain.cvr", 17019L, 53L)));
         }
      }
   }
}
