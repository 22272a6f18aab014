/*
 * Saves a bitmap as a PNG temp file in the app's cache directory and returns a content Uri for it
 * from FileProvider. The stream is closed whether or not compression throws. An IOException from
 * creating, writing or closing the file is rethrown unchanged through sneakyThrow.
 */
package app.chat.tasks;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteTempPngLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Context context;
    public final String prefix;

    public WriteTempPngLambda(String str, Context context, Bitmap bitmap, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.prefix = str;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WriteTempPngLambda(this.prefix, this.context, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteTempPngLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // createTempFile puts a generated unique part between the prefix and .png; it throws
            // IllegalArgumentException when the prefix is shorter than three characters.
            File file = File.createTempFile(this.prefix, ".png", this.context.getCacheDir());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable th) {
                // Close the stream with the failure attached, then pass the failure on.
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // For package p the authority is p.provider; getUriForFile throws
            // IllegalArgumentException when no provider with that authority is set up to cover the
            // cache directory.
            return FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
        } catch (IOException e) {
            // invokeSuspend declares no checked exceptions, so the I/O failure is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast targets an erased type parameter, so the checked exception is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e), and the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
