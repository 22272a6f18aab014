/*
 * Completion callback for a PluginInstallScope: the constructor used fixes kind, and invoke acts
 * only when it receives a non-null Throwable.
 */
package app.jobs;

import app.plugin.PluginConfig;
import app.status.InstallStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import v8.D_2;

/**
 * Reacts to a failed completion: kind 0 cancels the scope, kind 1 reports a failed status.
 */
public final class CancelOnErrorHandler implements Function1 {

  public final int kind;
  public CancelOnErrorHandler(PluginInstallScope target) {
    kind = 0;
    this.target = target;
  }
  /**
   * Chooses kind 1; config is not stored.
   */
  public CancelOnErrorHandler(PluginInstallScope lifecycle, PluginConfig config) {
    kind = 1;
    this.target = lifecycle;
  }

  @Override public final Object invoke(Object value) {
    Throwable exception;
    switch (kind) {
      case 0:
        exception = (Throwable)value;
        // A null value leaves the scope untouched.
        if (exception != null) {
          D_2.h(target.scope, null);
        }
        return Unit.INSTANCE;
      default:
        exception = (Throwable)value;
        if (exception != null) {
          target.status.update(InstallStatus.FAILED);
        }
        return Unit.INSTANCE;
    }

  }

  /**
   * Target shared by both kinds: kind 0 uses its scope and kind 1 uses its status.
   */
  public final PluginInstallScope target;
}
