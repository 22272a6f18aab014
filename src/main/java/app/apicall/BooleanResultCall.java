/*
 * Completes a ResultSink with Boolean.FALSE, but only when the registry's null key holds no value;
 * a non-null entry there raises ClassCastException in each of the three checks. Status failures
 * reach the sink wrapped in ApiStatusException and runtime exceptions reach it unwrapped.
 * registerListener registers nothing.
 */
package app.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.apicall.feature.ApiFeature;
import app.apicall.result.ApiStatusException;
import app.auth.AuthManager;
import app.tasks.ResultSink;

import com.google.android.gms.common.api.Status;

public final class BooleanResultCall extends FeatureApiCall {
  public final ResultSink resultCallback;

  public BooleanResultCall(ResultSink resultCallback) {
    super(4);
    this.resultCallback = resultCallback;
  }

  @Override
  public final void onFailure(Status status) {
    ApiStatusException exception = new ApiStatusException(status);
    resultCallback.deliver(exception);
  }

  @Override
  public final void onException(RuntimeException e) {
    resultCallback.deliver(e);
  }

  @Override
  public final void execute(LogMessage context) throws DeadObjectException {
    try {
      // A DeadObjectException is reported as a failure status and then rethrown; other
      // RemoteExceptions are only reported.
      completeWithFalse(context);
    } catch (DeadObjectException e) {
      onFailure(ApiCallBase.toStatus(e));
      throw e;
    } catch (RemoteException e) {
      onFailure(ApiCallBase.toStatus(e));
    } catch (RuntimeException e) {
      // Includes the ClassCastException raised by completeWithFalse.
      resultCallback.deliver(e);
    }
  }

  @Override
  public final void registerListener(AuthManager authManager, boolean listenerFlag) {
  }

  @Override
  public final boolean shouldAutoResolve(LogMessage context) {
    // Any value stored under the null key has an unexpected type.
    Object obj = context.registry.get(null);
    if (obj != null) {
      throw new ClassCastException();
    }
    return false;
  }

  @Override
  public final ApiFeature[] getRequiredFeatures(LogMessage context) {
    Object obj = context.registry.get(null);
    if (obj != null) {
      throw new ClassCastException();
    }
    // Returns null, not an empty array, so callers get no feature list.
    return null;
  }

  public final void completeWithFalse(LogMessage context) throws RemoteException {
    // Unlike the two checks above, this removes the null-key entry as it reads it.
    Object obj = context.registry.remove(null);
    if (obj != null) {
      throw new ClassCastException();
    }
    Boolean result = Boolean.FALSE;
    resultCallback.deliverBoolean(result);
  }
}
