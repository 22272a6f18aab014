/*
 * One completion callback serving several call sites, chosen by kind: invoke receives the watched
 * job's cause, null on success, and pushes a final state into the stored JobSupport. Kinds 0 to 3
 * and 5 finish it with Unit, and kind 4 finishes it exceptionally. Kinds 7, 8, 9 and every
 * unmatched kind wrap the cause in an ApiFailure result. Kind 6 and every branch after it also act
 * when a cause is present, even if the job has already completed.
 */
package app.chat2;

import chat.result.ApiFailure;
import chat.result.UnknownError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Completes the deferred once the watched job finishes; some kinds pass the failure on.
public final class JobCompletionHandler implements Function1 {

  /**
   * Selects the branch in invoke; any value outside 0 to 9 takes the default ApiFailure branch.
   */
  public final int kind;
  /**
   * The JobSupport to finish; this class changes its state only through makeCompleting.
   */
  public final kotlinx.coroutines.JobSupport job;
  public JobCompletionHandler(kotlinx.coroutines.JobSupport continuation, int kind) {
    this.kind = kind;
    job = continuation;
  }

  /**
   * value is a Throwable or null; any other object fails the cast with a ClassCastException.
   */
  @Override public final Object invoke(Object value) {
    Throwable cause;
    switch (kind) {
      case 0:
        cause = (Throwable)value;
        kotlinx.coroutines.JobSupport session = job;
        // An already completed job is skipped, so a late callback leaves its state as it is.
        if (!session.isCompleted()) {
          session.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 1:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted()) {
          session.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 2:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted()) {
          session.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 3:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted()) {
          session.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 4:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted()) {
          // Kind 4 passes the cause on, wrapped in kotlinx.coroutines.CompletedExceptionally with false. A null cause becomes an
          // Exception reading "Job failed to complete!".
          kotlinx.coroutines.CompletedExceptionally request = new kotlinx.coroutines.CompletedExceptionally(cause == null ? new Exception("Job failed to complete!") : cause, false);
          // Example: an IOException cause gives CompletedExceptionally(IOException, false), so the
          // job ends with that failure instead of Unit.
          session.makeCompleting$kotlinx_coroutines_core(request);
        }
        return Unit.INSTANCE;

      case 5:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted()) {
          session.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 6:
        cause = (Throwable)value;
        session = job;
        // Unlike kinds 0 to 5, a non-null cause reaches makeCompleting even when the job is
        // already completed.
        if (!session.isCompleted() || cause != null) {
          session.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 7:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted() || cause != null) {
          // The failure becomes a value: a cause e yields ApiFailure(UnknownError(e)), and a null
          // cause yields one wrapping an Exception reading "Job failed to complete!".
          session.makeCompleting$kotlinx_coroutines_core(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;

      case 8:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted() || cause != null) {
          session.makeCompleting$kotlinx_coroutines_core(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;

      case 9:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted() || cause != null) {
          session.makeCompleting$kotlinx_coroutines_core(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;


      // Catches every kind not listed, negatives included, and completes the job the same way as
      // kinds 7 to 9.
      default:
        cause = (Throwable)value;
        session = job;
        if (!session.isCompleted() || cause != null) {
          session.makeCompleting$kotlinx_coroutines_core(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;
    }

  }
}
