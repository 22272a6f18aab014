package app.chat.tasks;

/**
 * Two-argument lambda that only returns MediaPicker.createDependencies for its owner.
 */
public final class CacheDirLambda extends b8.j_2 implements k8.n_2 {
    public final MediaPicker owner;

    public CacheDirLambda(MediaPicker owner, Z7.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Z7.d_2 create(Object obj, Z7.d_2 continuation) {
        return new CacheDirLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every invocation runs on a new instance.
        return ((CacheDirLambda) create((v8.B_2) obj, (Z7.d_2) obj2)).invokeSuspend(X7.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSingletons = a8.a_2.COROUTINE_SUSPENDED;
        m2.g_2.C(obj);
        return MediaPicker.createDependencies(this.owner);
    }
}
