/*
 * Stores the arguments of one ModelRefs.renderPagingItem call so that it can run again with a
 * given Composer. invoke passes the stored provider, style, maxWidth and fraction, then the
 * composer, then the stored flags with bit 1 set.
 */
package app.paging;

import androidx.compose.runtime.Composer;

import app.chat.tasks.ModelRefs;

import snapshot.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import threads.ThreadsListState;

public final class PagingItemLambda implements Function2 {
    public final ThreadsListState style;
    /**
     * This is a boxed Integer, so a null maxWidth is passed to renderPagingItem as is.
     */
    public final Integer maxWidth;
    public final float fraction;
    public final PagingCache provider;
    public final int flags;

    public PagingItemLambda(PagingCache provider0, ThreadsListState style0, Integer maxWidth0, float fraction0, int flags0) {

        this.provider = provider0;
        this.style = style0;
        this.maxWidth = maxWidth0;
        this.fraction = fraction0;
        this.flags = flags0;
    }

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {

      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // For example, a stored flags value of 2 reaches updateChangedFlags as 3.
      ModelRefs.renderPagingItem(this.provider, this.style, this.maxWidth, this.fraction, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
