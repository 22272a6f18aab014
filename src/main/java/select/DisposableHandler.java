/*
 * Holds what one select clause registration needs: the owning SelectInstance, a token, three
 * Function3 callbacks, an x_2 registration and the clause lambda. Two fields change after
 * construction: state, which dispose() inspects to release whatever it holds, and index, which
 * dispose() passes along.
 */
package select;

import A8.v_2;

import A8.x_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.DisposableHandle;

public final class DisposableHandler {
    public final SelectInstance owner;
    public Object state;
    public final Object token;
    public final Function3 onCancel;
    public final Function3 onComplete;
    public final x_2 registration;
    public final SuspendLambda clause;
    public final Function3 onCancelHandler;
    public int index;

    public DisposableHandler(SelectInstance owner, Object token, Function3 onCancel, Function3 onComplete, x_2 registration, SuspendLambda clause, Function3 onCancelHandler) {
        this.owner = owner;
        this.token = token;
        this.onCancel = onCancel;
        this.onComplete = onComplete;
        this.registration = registration;
        this.clause = clause;
        this.onCancelHandler = onCancelHandler;
        // Starts at -1 until reassigned; dispose passes whatever value index holds at that moment.
        this.index = -1;
    }

    public final void dispose() {
        // Reads state once into a local so both type checks and the call act on the same object.
        Object state = this.state;

        if (state instanceof v_2) {
            ((v_2) state).h(this.index, this.owner.token);

            return;
        }

        // Any other state, including null, is left alone and dispose does nothing.
        if (state instanceof DisposableHandle) {
            DisposableHandle disposable = (DisposableHandle) state;

            disposable.dispose();
        }
    }
}
