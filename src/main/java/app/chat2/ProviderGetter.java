/*
 * Supplier that reads one of two ChatViewModel snapshots each time it is called.
 */
package app.chat2;

import kotlin.jvm.functions.Function0;

public final class ProviderGetter implements Function0 {
  public final ChatViewModel owner;
  public final int kind;

  public ProviderGetter(ChatViewModel viewModel, int kind) {
    this.kind = kind;
    this.owner = viewModel;
  }

  @Override
  public final Object invoke() {
    // Kind 0 gives the value of queuedMessages; every other kind gives the value of
    // pendingQueries.
    switch (kind) {
      case 0:
        return owner.queuedMessages.snapshot().value;
      default:
        return owner.pendingQueries.snapshot().value;
    }
  }
}
