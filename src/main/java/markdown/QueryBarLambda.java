/*
 * Stores the arguments of one of three composable calls in shared Object fields and replays that
 * call when invoked with a composer. Each constructor fixes the mode and the types the fields
 * hold. Mode 0 calls ChatUtils.MarkdownBlock, mode 1 calls restartUploadButtons and returns its
 * result, and mode 2 calls d2.s_2.b. Modes 0 and 2 ignore the flags argument and pass the stored
 * changed value, with its low bit set, through updateChangedFlags. Mode 1 passes both changed and
 * flags on unchanged.
 */
package markdown;

import kotlin.Unit;
import attachments.UploadButtonsVisibility;

import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarUploadButtonsKt;

import render.RenderResult;

import app.chat.util.ChatUtils;

import y.t0_2;

public final class QueryBarLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Set only by the constructors, to 0, 1 or 2. Each invoke branch casts the fields to the types
    * its own constructor stored, so a field holding another type throws ClassCastException.
    */
   public final int mode;
   /**
    * Declared as Object because mode 1 stores a t0_2 here and the other modes store a Modifier.
    */
   public final Object modifier;
   public final Object state;
   public final Object text;
   public final Object colors;
   public final Object onClick;
   public final boolean enabled;
   public final float spacing;
   public final Object content;
   public final int changed;

   /**
    * Mode 1 renders the upload buttons. Here text, colors, onClick and content are all kotlin.jvm.functions.Function0.
    */
   public QueryBarLambda(t0_2 modifier, boolean enabled, UploadButtonsVisibility state, float spacing, kotlin.jvm.functions.Function0 text, kotlin.jvm.functions.Function0 colors, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 content, int changed) {
      super();
      this.mode = 1;
      this.modifier = modifier;
      this.enabled = enabled;
      this.state = state;
      this.spacing = spacing;
      this.text = text;
      this.colors = colors;
      this.onClick = onClick;
      this.content = content;
      this.changed = changed;
   }

   /**
    * Sets mode 2. The parameter order differs from the other constructors, with spacing before
    * content and enabled last, so callers must match arguments by type rather than by position.
    */
   public QueryBarLambda(androidx.compose.ui.Modifier modifier, d2.q_2 state, String text, b0.d_2 colors, x0.k_2 onClick, float spacing, i0.n_2 content, boolean enabled, int changed) {
      super();
      this.mode = 2;
      this.modifier = modifier;
      this.state = state;
      this.text = text;
      this.colors = colors;
      this.onClick = onClick;
      this.spacing = spacing;
      this.content = content;
      this.enabled = enabled;
      this.changed = changed;
   }

   /**
    * Mode 0 renders a markdown block from a RenderResult, a TextValue and a SelvaRia.
    */
   public QueryBarLambda(androidx.compose.ui.Modifier modifier, RenderResult state, TextValue text, SelvaRia colors, kotlin.jvm.functions.Function1 onClick, boolean enabled, float spacing, kotlin.jvm.functions.Function2 content, int changed) {
      super();
      this.mode = 0;
      this.modifier = modifier;
      this.state = state;
      this.text = text;
      this.colors = colors;
      this.onClick = onClick;
      this.enabled = enabled;
      this.spacing = spacing;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.mode) {
         case 0:
            this.renderMarkdownBlock((androidx.compose.runtime.Composer) composer);
            return Unit.INSTANCE;
         case 1:
            // flags must be a non-null Integer in this mode, or unboxing throws. The other modes
            // never read it.
            return this.renderUploadButtons((androidx.compose.runtime.Composer) composer, (Integer) flags);
         default:
            this.renderImage((androidx.compose.runtime.Composer) composer);
            return Unit.INSTANCE;
      }
   }

   private void renderImage(androidx.compose.runtime.Composer composer) {
      // A stored changed value of 6 becomes 7 before updateChangedFlags. renderMarkdownBlock does
      // the same.
      int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      d2.s_2.b((androidx.compose.ui.Modifier) this.modifier, (d2.q_2) this.state, (String) this.text, (b0.d_2) this.colors, (x0.k_2) this.onClick, this.spacing, (i0.n_2) this.content, this.enabled, composer, updated);
   }

   private Object renderUploadButtons(androidx.compose.runtime.Composer composer, int flags) {
      // Returns whatever restartUploadButtons returns, not Unit.INSTANCE. The caller can get a different
      // result in this mode.
      return QueryBarUploadButtonsKt.restartUploadButtons((t0_2) this.modifier, this.enabled, (UploadButtonsVisibility) this.state, this.spacing, (kotlin.jvm.functions.Function0) this.text, (kotlin.jvm.functions.Function0) this.colors, (kotlin.jvm.functions.Function0) this.onClick, (kotlin.jvm.functions.Function0) this.content, this.changed, composer, flags);
   }

   private void renderMarkdownBlock(androidx.compose.runtime.Composer composer) {
      int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // A null state, text or colors is passed through as is. Only a value of the wrong type
      // fails, at the cast.
      ChatUtils.MarkdownBlock((androidx.compose.ui.Modifier) this.modifier, (RenderResult) this.state, (TextValue) this.text, (SelvaRia) this.colors, (kotlin.jvm.functions.Function1) this.onClick, this.enabled, this.spacing, (kotlin.jvm.functions.Function2) this.content, composer, updated);
   }
}
