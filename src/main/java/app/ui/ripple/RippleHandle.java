/*
 * Keeps collaborators in untyped fields that each method casts to its own types, so lock, state,
 * cancelable and source mean different objects per method. close shuts down once; drain takes one
 * event from source, runs root.w for selected changes, hands collected results to the tracker and
 * returns bit flags; dispose calls d on each tracked entry; setIndices forwards checked indices.
 * The closed flag ties them together: close sets it, drain holds it for one pass, and dispose does
 * nothing while it is up.
 */
package app.ui.ripple;

import A.c0_2;
import A0.F_2;
import P.U_2;
import P.k0_2;
import java.io.IOException;
import m9.E_2;
import z0.D_2;
import z0.H_2;

public final class RippleHandle {
    public boolean closed;
    public Object lock;
    public Object state;
    public Object cancelable;
    public Object source;

    public void close() {
        // Checking and setting the flag under the lock lets only the first caller go on; later or
        // concurrent calls return at once.
        synchronized ((Y8.g_2) this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        // These steps run outside the lock but after the flag is set, so they happen at most once
        // per instance.
        Z8.d_2.d((E_2) this.state);
        try {
            // Never taken; lets the IOException handler below compile.
            if (false) {
                throw (IOException) null;
            }
            ((U_2) this.cancelable).a();
        } catch (IOException ignored) {
        }
    }

    // The closed flag guards against reentry while an event is being processed.
    public int drain(U8.s_2 sourceFrame, F_2 positionCalculator, boolean z) {
        try {
            z0.u_2 hitResult = (z0.u_2) this.lock;
            // Returns 0 without touching the flag when it is already up, so a nested call or one
            // after close dispatches nothing.
            if (this.closed) {
                return 0;
            }
            F4.n_2 event;
            Throwable failure;
            try {
                // Raised before source.l runs and lowered on every exit, including the catch
                // blocks, so a thrown failure never leaves it stuck.
                this.closed = true;
                event = ((o1.f_2) this.source).l(sourceFrame, positionCalculator);
            } catch (Throwable t) {
                failure = t;
                this.closed = false;
                throw failure;
            }
            p.v_2 changes = (p.v_2) event.b;
            int processAll;
            int size;
            int index;
            try {
                // processAll ends as 1 only when no change has d or h set, and also for an empty
                // list, where the loop below then does nothing.
                int count = changes.f();
                int i = 0;
                while (true) {
                    if (i >= count) {
                        processAll = 1;
                        break;
                    }
                    t0.w_2 change = (t0.w_2) changes.g(i);
                    if (change.d || change.h) {
                        processAll = 0;
                        break;
                    }
                    i++;
                }
                size = changes.f();
                index = 0;
            } catch (Throwable t) {
                failure = t;
                this.closed = false;
                throw failure;
            }
            while (true) {
                k0.b_2 tracker = (k0.b_2) this.state;
                int dispatched;
                int extra;
                collect: {
                    try {
                        if (index < size) {
                            t0.w_2 change = (t0.w_2) changes.g(index);
                            if (processAll != 0 || t0.u_2.a(change)) {
                                boolean typeMatches = t0.u_2.e(change.i, 1);
                                H_2 root = (H_2) this.cancelable;
                                long position = change.c;
                                // This is the same object as hitResult, so what root.w collects is
                                // what gets checked, handed to tracker.e and cleared before the
                                // next change.
                                z0.u_2 results = (z0.u_2) this.lock;
                                D_2 rootCompanion = H_2.J;
                                root.w(position, results, typeMatches, true);
                                if (!hitResult.isEmpty()) {
                                    tracker.e(change.a, hitResult, t0.u_2.a(change));
                                    hitResult.clear();
                                }
                            }
                            index++;
                            continue;
                        }
                        ((t0.i) tracker.c).c();
                        dispatched = tracker.g(event, z) ? 1 : 0;
                        // When event.a is false, bit 1 is set by the first change whose b() is
                        // true and whose t0.u_2.i value makes h0.c_2.c against 0 return false.
                        if (!event.a) {
                            int count = changes.f();
                            for (int i = 0; i < count; i++) {
                                t0.w_2 change = (t0.w_2) changes.g(i);
                                if (!h0.c_2.c(t0.u_2.i(change, true), 0L) && change.b()) {
                                    extra = 2;
                                    break collect;
                                }
                            }
                        }
                        extra = 0;
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                // The result ranges from 0 to 3; for example a true tracker.g plus one qualifying
                // change gives 2 | 1 = 3.
                int flags = extra | dispatched;
                this.closed = false;
                return flags;
            }
            this.closed = false;
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void dispose() {
        // Skips everything while the flag is up, whether close set it or a drain is in progress.
        if (!this.closed) {
            ((p.v_2) ((o1.f_2) this.source).a).a();
            k0.b_2 tracker = (k0.b_2) this.state;
            R.d_2 vector = ((t0.i) tracker.c).a;
            int size = vector.c;
            // The size check keeps the do-while from reading item 0 of an empty vector; items 0 to
            // size-1 each get d before g is called on the vector.
            if (size > 0) {
                Object[] items = vector.a;
                int i = 0;
                do {
                    ((t0.h_2) items[i]).d();
                } while (++i < size);
            }
            ((t0.i) tracker.c).a.g();
        }
    }

    public void setIndices(int i, int i2) {
        // Only i is range-checked and the check comes first, so a negative i forwards nothing; -1
        // gives the message Index should be non-negative (-1), and i2 passes unchecked.
        if (i >= 0) {
            ((k0_2) this.cancelable).i(i);
            ((c0_2) this.lock).b(i);
            ((k0_2) this.state).i(i2);
        } else {
            throw new IllegalArgumentException(("Index should be non-negative (" + i + ")").toString());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
