/*
 * Keeps state for HttpUtils.fetchCookies between resumptions: an AuthConfig and a String kept in
 * fields, plus the resumed result and a step counter.
 */
package app.http.util;

import Z7.d_2;
import b8.c_2;
import billing.AuthConfig;

public final class SyncContinuation extends c_2 {
    public AuthConfig L$1;
    public String L$2;
    public Object result;
    public int label;

    public SyncContinuation(d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed value, then sets label's sign bit, so label 1 becomes -2147483647,
        // and calls fetchCookies again with nulls for its first four arguments and this object
        // last.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HttpUtils.fetchCookies(null, null, null, null, this);
    }
}
