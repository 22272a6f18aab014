/*
 * Suspend lambda over an AuthResult that does no work. invoke builds a fresh instance and runs its
 * body, which only checks the result for failure and returns B_2.a.
 */
package pelbevel;

import X7.B_2;
import Z7.d_2;
import a8.a_2;
import app.chat.stream.AuthResult;
import b8.j_2;
import k8.n_2;

public final class TokenCollectorLambda extends j_2 implements n_2 {
    @Override
    public final d_2 create(Object value, d_2 completion) {
        // Ignores value and builds a new instance with arity 2 on every call.
        return new TokenCollectorLambda(2, completion);
    }

    @Override
    public final Object invoke(Object authResult, Object completion) {
        // invokeSuspend receives B_2.a, which is not a failure, so it returns normally; its return
        // value is discarded and B_2.a is returned directly.
        TokenCollectorLambda lambda = (TokenCollectorLambda) create((AuthResult) authResult, (d_2) completion);
        B_2 unit = B_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Throws if result carries a Kotlin failure; otherwise the body finishes without
        // suspending.
        kotlin.ResultKt.throwOnFailure(result);
        return B_2.a;
    }

    public TokenCollectorLambda(int arity, d_2 completion) {
        super(arity, completion);
    }
}
