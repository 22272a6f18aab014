package markdown;

import X.a_2;

import X7.B_2;

import com.quavivan.chat.ui.component.pdf.PDFViewer_androidKt;

import document.PendingSource;

import java.util.List;

import app.chat.util.ChatUtils;

/**
 * Mode 0 renders a list, and every other mode renders PDF content. data, callback and content
 * change type with mode, so a mismatched mode fails at the casts.
 */
public final class PdfViewerLambda implements k8.n_2 {
   public final int mode;
   public final b0.s_2 modifier;
   public final Object data;
   public final Object callback;
   public final Object content;
   public final int changed;

   public PdfViewerLambda(b0.s_2 modifier, Object data, Object callback, Object content, int changed, int mode) {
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
            this.renderList((P.m_2) composer);
            return B_2.a;
         default:
            // flags must be an Integer here. The list branch never reads it.
            return this.renderPdf((P.m_2) composer, (Integer) flags);
      }
   }

   private Object renderPdf(P.m_2 composer, int flags) {
      return PDFViewer_androidKt.recomposePDFViewerContent(this.modifier, (byte[]) this.data, (PendingSource) this.callback, (PendingSource) this.content, this.changed, composer, flags);
   }

   private void renderList(P.m_2 composer) {
      // Only the list path sets the low bit of changed. The PDF path forwards changed as stored.
      int updated = P.d_2.W(this.changed | 1);
      ChatUtils.ListBlock(this.modifier, (List) this.data, (k8.k_2) this.callback, (a_2) this.content, composer, updated);
   }
}
