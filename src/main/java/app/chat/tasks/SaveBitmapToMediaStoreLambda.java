package app.chat.tasks;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.OutputStream;

import app.helpers.LogUtils;
import app.logging.ErrorCode;
import app.logging.LogTag;

public final class SaveBitmapToMediaStoreLambda extends b8.j_2 implements k8.n_2 {
    public final Bitmap bitmap;
    public final ContentResolver resolver;
    public final Uri uri;

    public SaveBitmapToMediaStoreLambda(ContentResolver contentResolver, Uri uri, Bitmap bitmap, Z7.d_2 continuation) {
        super(2, continuation);
        this.resolver = contentResolver;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    @Override
    public final Z7.d_2 create(Object obj, Z7.d_2 continuation) {
        return new SaveBitmapToMediaStoreLambda(this.resolver, this.uri, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToMediaStoreLambda) create((v8.B_2) obj, (Z7.d_2) obj2)).invokeSuspend(X7.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        m2.g_2.C(obj);
        try {
            // A null stream becomes a failure outcome rather than a thrown exception.
            OutputStream stream = this.resolver.openOutputStream(this.uri);
            if (stream != null) {
                try {
                    Bitmap bitmap = this.bitmap;
                    // A null bitmap writes nothing; the stream is still closed and the outcome is
                    // success.
                    if (bitmap != null) {
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                } catch (Throwable th) {
                    // Close the stream with the failure attached, then pass the failure on.
                    I6.h_2.q(stream, th);
                    throw th;
                }
                I6.h_2.q(stream, null);
                outcome = X7.B_2.a;
            } else {
                outcome = m2.g_2.q(new Exception("Stream returned a null value"));
            }
        } catch (Exception e) {
            // Any Exception, including one rethrown from the compress block, is logged and
            // returned as a failure outcome; Errors still propagate.
            LogUtils.logError(I6.h_2.u(), LogTag.DEFAULT, false, "AndroidSystemAPIs", "saveImageToMediaStore", e, null, ErrorCode.UnableToSaveFileToMediaStore, null, new LogMessageLambda(21), 1446);
            outcome = m2.g_2.q(e);
        }
        // Every path that returns wraps its outcome in X7.n_2.
        return new X7.n_2(outcome);
    }
}
