/*
 * Replays either a list block or a PDF viewer call, chosen by the mode passed last to the
 * constructor. data, callback and content are cast to different types in each mode. Mode 0 calls
 * ChatUtils.ListBlock with a List, a Function1 and a ComposableLambda, after setting the low bit
 * of changed and passing it through updateChangedFlags. Any other mode forwards to
 * recomposePDFViewerContent with a byte array and two PendingSource values, and returns its
 * result.
 */
package markdown;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import com.quavivan.chat.ui.component.pdf.PDFViewer_androidKt;

import document.PendingSource;

import java.util.List;

import app.chat.util.ChatUtils;

public final class PdfViewerLambda implements kotlin.jvm.functions.Function2 {
   public final int mode;
   public final androidx.compose.ui.Modifier modifier;
   public final Object data;
   public final Object callback;
   public final Object content;
   public final int changed;

   public PdfViewerLambda(androidx.compose.ui.Modifier modifier, Object data, Object callback, Object content, int changed, int mode) {
      super();
      this.mode = mode;
      this.modifier = modifier;
      this.data = data;
      this.callback = callback;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.mode) {
         case 0:
            this.renderList((androidx.compose.runtime.Composer) composer);
            return Unit.INSTANCE;
         default:
            // flags must be a non-null Integer in this mode, or unboxing throws. Mode 0 never
            // reads it.
            return this.renderPdf((androidx.compose.runtime.Composer) composer, (Integer) flags);
      }
   }

   private Object renderPdf(androidx.compose.runtime.Composer composer, int flags) {
      // changed is passed as stored here, without the updateChangedFlags step that renderList
      // applies.
      return PDFViewer_androidKt.recomposePDFViewerContent(this.modifier, (byte[]) this.data, (PendingSource) this.callback, (PendingSource) this.content, this.changed, composer, flags);
   }

   private void renderList(androidx.compose.runtime.Composer composer) {
      int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChatUtils.ListBlock(this.modifier, (List) this.data, (kotlin.jvm.functions.Function1) this.callback, (ComposableLambda) this.content, composer, updated);
   }
}
