/*
 * Zero-argument function that reads one of several screen states from a shared ObservableState,
 * with the variant fixed by an id given at construction. Id 0 returns the state's current value
 * cast to TransformedData. Ids 1 to 13 each pass the state to a per-screen helper and return that
 * helper's result. Every other id uses the last helper, so one class covers fifteen variants.
 */
package app.paging;

import com.quavivan.chat.ui.component.auth.DescopeAuthViewContentKt;
import com.quavivan.chat.ui.component.chrp.agentBar.AgentItemKt;
import com.quavivan.chat.ui.component.history.ThreadsHistoryListV4Kt;
import com.quavivan.chat.ui.component.pdf.PDFViewerKt;
import com.quavivan.chat.ui.component.plans.PlansContentKt;
import com.quavivan.chat.ui.component.settings.SettingsItemKt;
import com.quavivan.chat.ui.component.settings.SettingsListKt;
import com.quavivan.chat.ui.component.tooltip.CopyableContentKt;

import compose.ObservableState;
import kotlin.jvm.functions.Function0;

public final class ScreenContentProvider implements Function0 {
   /**
    * This id picks the branch in invoke and is set only in the constructor.
    */
   public final int $r8$classId;
   public final ObservableState state;

   public ScreenContentProvider(ObservableState state, int classId) {
      this.$r8$classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.$r8$classId) {
         case 0:
            // Throws ClassCastException if the state holds something other than a TransformedData;
            // a null value passes the cast.
            return (TransformedData) this.state.getValue();
         case 1:
            return DescopeAuthViewContentKt.authViewState(this.state);
         case 2:
            return DescopeAuthViewContentKt.authViewValue(this.state);
         case 3:
            return AgentItemKt.agentItemState(this.state);
         case 4:
            return ThreadsHistoryListV4Kt.historyListState(this.state);
         case 5:
            return PDFViewerKt.pdfViewerState(this.state);
         case 6:
            return PDFViewerKt.pdfViewerValue(this.state);
         case 7:
            return PlansContentKt.plansState(this.state);
         case 8:
            return PlansContentKt.plansValue(this.state);
         case 9:
            return PlansContentKt.plansDerivedState(this.state);
         case 10:
            return PlansContentKt.plansCurrentValue(this.state);
         case 11:
            return SettingsItemKt.settingsItemState(this.state);
         case 12:
            return SettingsItemKt.settingsItemValue(this.state);
         case 13:
            return SettingsListKt.settingsListState(this.state);
         // Any id outside 0 to 13, including negative ones, lands here.
         default:
            return CopyableContentKt.copyableContentState(this.state);
      }
   }
}
