/*
 * Holds the suspended state of PluginInstallScope.execute and re-enters it when resumed.
 */
package app.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
  public ResumeContinuation(PluginInstallScope instance, ContinuationImpl continuation) {
    super(continuation);
    source = instance;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flags the resumption for the suspended call
    this.label |= Integer.MIN_VALUE;
    // Passes null as the first argument along with this frame; whatever execute returns, possibly
    // a suspension marker, goes back to the caller.
    return this.source.execute(null, this);
  }

  public Object result;
  public int label;
  public final PluginInstallScope source;
}
