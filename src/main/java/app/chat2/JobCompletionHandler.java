package app.chat2;

import chat.result.ApiFailure;
import chat.result.UnknownError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Completes the deferred once the watched job finishes; some kinds pass the failure on.
public final class JobCompletionHandler implements Function1 {

  public final int kind;
  public final v8.q_2 job;
  public JobCompletionHandler(v8.q_2 continuation, int kind) {
    this.kind = kind;
    job = continuation;
  }

  /**
   * The value is cast to Throwable and may be null; every kind returns Unit.
   */
  @Override public final Object invoke(Object value) {
    Throwable cause;
    switch (kind) {
      // Kinds 0 to 3 and 5 behave the same: they call T with Unit only when L() is false, and the
      // cause is never handed on.
      case 0:
        cause = (Throwable)value;
        v8.n0_2 session = job;
        if (!session.L()) {
          session.T(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 1:
        cause = (Throwable)value;
        session = job;
        if (!session.L()) {
          session.T(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 2:
        cause = (Throwable)value;
        session = job;
        if (!session.L()) {
          session.T(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 3:
        cause = (Throwable)value;
        session = job;
        if (!session.L()) {
          session.T(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 4:
        cause = (Throwable)value;
        session = job;
        if (!session.L()) {
          // Kind 4 passes the cause on, wrapped in v8.t_2 with false. A null cause becomes an
          // Exception reading "Job failed to complete!".
          v8.t_2 request = new v8.t_2(cause == null ? new Exception("Job failed to complete!") : cause, false);
          session.T(request);
        }
        return Unit.INSTANCE;

      case 5:
        cause = (Throwable)value;
        session = job;
        if (!session.L()) {
          session.T(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 6:
        cause = (Throwable)value;
        session = job;
        // From kind 6 on, a non-null cause calls T even when L() is true.
        if (!session.L() || cause != null) {
          session.T(Unit.INSTANCE);
          if (cause == null) {
            new Exception("Job failed to complete!");
          }
        }
        return Unit.INSTANCE;

      case 7:
        cause = (Throwable)value;
        session = job;
        if (!session.L() || cause != null) {
          // Kinds 7 to 9 and default wrap the cause in UnknownError inside ApiFailure. A null
          // cause is replaced by an Exception reading "Job failed to complete!".
          session.T(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;

      case 8:
        cause = (Throwable)value;
        session = job;
        if (!session.L() || cause != null) {
          session.T(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;

      case 9:
        cause = (Throwable)value;
        session = job;
        if (!session.L() || cause != null) {
          session.T(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;


      default:
        cause = (Throwable)value;
        session = job;
        if (!session.L() || cause != null) {
          session.T(new ApiFailure(new UnknownError(cause == null ? new Exception("Job failed to complete!") : cause)));
        }
        return Unit.INSTANCE;
    }

  }
}
