/*
 * Runs a client call taken from methodInfo against the context's apiContext and hands it the
 * ResultSink to receive results. Required features and the auto-resolve choice both come from
 * methodInfo, and the constructor rejects best-effort calls that ask to auto-resolve. Failure
 * statuses reach the sink as exceptions. registerListener records the sink in the AuthManager's
 * pendingResults map and queues an AuthManager on the sink's task.
 */
package app.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.apicall.feature.ApiFeature;
import app.apicall.resolution.ResolvableStatusException;
import app.apicall.result.ApiStatusException;
import app.auth.AuthManager;
import app.tasks.ResultSink;

import com.google.android.gms.common.api.Status;
import com.launchdarkly.sdk.android.F_2;

import java.util.Map;

public final class WriteCallRunner extends FeatureApiCall {
  public final ResultSink resultCallback;
  public final ResultLambda methodInfo;
  public final F_2 featureInfo;

  public WriteCallRunner(int writeType, ResultLambda methodInfo, ResultSink resultCallback, F_2 featureInfo) {
    super(writeType);
    this.resultCallback = resultCallback;
    this.methodInfo = methodInfo;
    this.featureInfo = featureInfo;
    // Example: writeType 2 with autoResolve true throws IllegalArgumentException; writeType 2 with
    // autoResolve false is accepted, as is any other type with either value.
    if (writeType == 2 && methodInfo.autoResolve) {
      throw new IllegalArgumentException(
              "Best-effort write calls cannot pass methods that should auto-resolve " +
                      "missing features.");
    }
  }

  @Override
  public final void onFailure(Status status) {
    // A status that carries a resolution is delivered as a resolvable exception.
    ApiStatusException exception;
    if (status.c != null) {
      exception = new ResolvableStatusException(status);
    } else {
      exception = new ApiStatusException(status);
    }
    resultCallback.deliver(exception);
  }

  @Override
  public final void onException(RuntimeException e) {
    resultCallback.deliver(e);
  }

  @Override
  public final void execute(LogMessage context) throws DeadObjectException {
    try {
      ((ClientCall) ((ResultLambda) methodInfo.target).target).accept(context.apiContext, resultCallback);
    } catch (DeadObjectException e) {
      // A DeadObjectException is rethrown without being reported to the sink, unlike other
      // RemoteExceptions, which become a failure status.
      throw e;
    } catch (RemoteException e) {
      onFailure(ApiCallBase.toStatus(e));
    } catch (RuntimeException e) {
      resultCallback.deliver(e);
    }
  }

  @Override
  public final void registerListener(AuthManager authManager, boolean listenerFlag) {
    ((Map) authManager.pendingResults).put(resultCallback, listenerFlag);
    // The flag is stored before the task listener is queued.
    resultCallback.task.enqueue(new AuthManager(authManager, resultCallback, false, 11));
  }

  @Override
  public final boolean shouldAutoResolve(LogMessage context) {
    return methodInfo.autoResolve;
  }

  @Override
  public final ApiFeature[] getRequiredFeatures(LogMessage context) {
    return methodInfo.features;
  }
}
