/*
 * Holds the suspended state of ChatViewModel.generateTitle and re-enters it with itself when
 * resumed.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  /**
   * Keeps a view model reference across a suspension; nothing in this class sets it.
   */
  public ChatViewModel savedViewModel;
  public Object result;
  public int label;
  public final ChatViewModel host;

  public SuspendContinuation(ChatViewModel viewModel, ContinuationImpl continuation) {
    super(continuation);
    this.host = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flags the resumption for the suspended call
    this.label |= Integer.MIN_VALUE;
    return host.generateTitle(this);
  }
}
