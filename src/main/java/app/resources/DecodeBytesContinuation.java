/*
 * Coroutine body of arity two that captures a text string and a one-argument block. When run, it
 * passes ModelRefs.toBytes(text) to the block and returns the block's result in one step, with no
 * suspension point of its own.
 */
package app.resources;

import app.chat.tasks.ModelRefs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Converts the text to bytes and hands them to the block.
public final class DecodeBytesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $block;
    public final String $text;

    public DecodeBytesContinuation(Continuation continuation, String str, Function1 function1) {
        super(2, continuation);
        this.$block = function1;
        this.$text = str;
    }

    /**
     * Builds a fresh instance bound to the given continuation, carrying over the captured text and
     * block; the receiver argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 block = this.$block;
        return new DecodeBytesContinuation(continuation, this.$text, block);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeBytesContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is started with a failed result, that failure is rethrown before the block
        // runs.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.$block.invoke(ModelRefs.toBytes(this.$text));
    }
}
