/*
 * Writes a bitmap as PNG to a content URI through a ContentResolver and reports the outcome as a
 * kotlin.Result. The stream is closed whether or not compression throws. Success gives a Result
 * holding Unit; a null stream or any Exception gives a failed Result, and exceptions are first
 * logged under the UnableToSaveFileToMediaStore code.
 */
package app.chat.tasks;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.OutputStream;

import app.helpers.AppUtils;
import app.logging.ErrorCode;
import app.logging.LogTag;

public final class SaveBitmapToMediaStoreLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ContentResolver resolver;
    public final Uri uri;

    public SaveBitmapToMediaStoreLambda(ContentResolver contentResolver, Uri uri, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.resolver = contentResolver;
        this.uri = uri;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveBitmapToMediaStoreLambda(this.resolver, this.uri, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToMediaStoreLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // A null stream is turned into a failed Result below rather than thrown.
            OutputStream stream = this.resolver.openOutputStream(this.uri);
            if (stream != null) {
                try {
                    Bitmap bitmap = this.bitmap;
                    // With a null bitmap the stream is still opened and closed, and the result is
                    // a success with nothing written.
                    if (bitmap != null) {
                        // PNG is lossless, so the quality value 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                } catch (Throwable th) {
                    // Close the stream with the failure attached, then pass the failure on.
                    kotlin.io.CloseableKt.closeFinally(stream, th);
                    // An Exception rethrown here reaches the outer catch and is logged; an Error
                    // leaves the lambda without being logged.
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(stream, null);
                outcome = kotlin.Unit.INSTANCE;
            } else {
                outcome = kotlin.ResultKt.createFailure(new Exception("Stream returned a null value"));
            }
        } catch (Exception e) {
            AppUtils.INSTANCE.logError(AppUtils.INSTANCE.logger(), LogTag.DEFAULT, false, "AndroidSystemAPIs", "saveImageToMediaStore", e, null, ErrorCode.UnableToSaveFileToMediaStore, null, new LogMessageLambda(21), 1446);
            outcome = kotlin.ResultKt.createFailure(e);
        }
        // Every path that returns wraps its outcome in kotlin.Result.
        return new kotlin.Result(outcome);
    }
}
