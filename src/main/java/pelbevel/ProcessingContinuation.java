/*
 * Keeps the suspended state of StreamingRequestHandler.executeRequest between resumptions. I$0 and
 * L$0 to L$7 hold an int and eight typed values across suspension points. result holds the value
 * delivered on resumption, and label holds the step reached.
 */
package pelbevel;

import Z7.d_2;
import app.chat.stream.AuthResult;
import app.diagnostics.DiagnosticLogger;
import app.logging.ErrorCode;
import app.logging.LogScope;
import b8.c_2;
import chat.result.NetworkErrorState;

public final class ProcessingContinuation extends c_2 {
    public int I$0;
    public LogScope L$0;
    public DiagnosticLogger L$1;
    public AuthResult L$2;
    public StreamingRequestHandler L$3;
    public String L$4;
    public NetworkErrorState L$5;
    public ErrorCode L$6;
    public String L$7;
    public Object result;
    public int label;
    /**
     * The handler whose executeRequest is re-entered on every resumption; it is fixed at
     * construction.
     */
    public final StreamingRequestHandler this$0;

    public ProcessingContinuation(StreamingRequestHandler streamingRequestHandler, d_2 completion) {
        super(completion);
        this.this$0 = streamingRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves result, then sets label's sign bit, so label 3 becomes -2147483645, and calls
        // executeRequest again with nulls for its first two arguments and this object last.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeRequest(null, null, this);
    }
}
