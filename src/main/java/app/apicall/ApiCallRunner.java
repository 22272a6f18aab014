/*
 * Bridges an API call to a ResultHolder. execute passes the context's apiContext to setResult.
 * Remote errors become INTERNAL_ERROR statuses and runtime exceptions become DEVELOPER_ERROR
 * statuses, both reported through setFailure. registerListener records the holder and its flag in
 * the AuthManager's pending map, then attaches a ResultCompletionListener.
 */
package app.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import app.auth.AuthManager;
import app.storage.ResultHolder;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallRunner extends ApiCallBase {
  public final ResultHolder pendingResult;

  public ApiCallRunner(ResultHolder pendingResult) {
    super(1);
    this.pendingResult = pendingResult;
  }

  @Override
  public final void onFailure(Status status) {
    try {
      pendingResult.setFailure(status);
    } catch (IllegalStateException e) {
      Log.w("ApiCallRunner", "Exception reporting failure", e);
    }
  }

  @Override
  public final void onException(RuntimeException e) {
    // For an IllegalArgumentException with message "bad", the status message is
    // "IllegalArgumentException: bad"; a null message yields "IllegalArgumentException: null".
    Status status = new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null, null);
    try {
      pendingResult.setFailure(status);
    } catch (IllegalStateException e1) {
      Log.w("ApiCallRunner", "Exception reporting failure", e1);
    }
  }

  @Override
  public final void execute(LogMessage context) throws DeadObjectException {
    try {
      try {
        pendingResult.setResult(context.apiContext);
      } catch (DeadObjectException e) {
        pendingResult.setFailure(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage(), null, null));
        throw e;
      } catch (RemoteException e) {
        pendingResult.setFailure(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage(), null, null));
      }
    } catch (RuntimeException e) {
      onException(e);
    }
  }

  @Override
  public final void registerListener(AuthManager authManager, boolean listenerFlag) {
    ((Map) authManager.pending).put(pendingResult, listenerFlag);
    pendingResult.J(new ResultCompletionListener(authManager, pendingResult));
  }
}
