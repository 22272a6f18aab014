/*
 * Stores the arguments of one AppUtils.labelRow call and runs it again with a given Composer, with
 * bit 1 set on the stored changed flags.
 */
package app.paging;

import androidx.compose.runtime.Composer;

import snapshot.ComposeHelpers;
import app.helpers.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleRenderLambda implements Function2 {
    public final long delayMillis;
    public final float minTimeMillis;
    public final float maxTimeMillis;
    public final int $changed;

   /**
    * The constructor takes min, max, changed, delay, but labelRow takes delay first. For example,
    * new SimpleRenderLambda(1f, 2f, 0, 500L) calls labelRow(500L, 1f, 2f, composer,
    * updateChangedFlags(1)).
    */
   public SimpleRenderLambda(float minTimeMillis, float maxTimeMillis, int changed, long delayMillis) {
      this.delayMillis = delayMillis;
      this.minTimeMillis = minTimeMillis;
      this.maxTimeMillis = maxTimeMillis;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      final int changedFlags = ComposeHelpers.updateChangedFlags(this.$changed | 1);
      AppUtils.labelRow(delayMillis, minTimeMillis, maxTimeMillis, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
