/*
 * Abstract branch for OTP request errors, forwarding its int to SealedBase.
 */
package auth;

import errors.SealedBase;

public abstract class OtpRequestError extends SealedBase {
    public OtpRequestError(int i) {
        super(i);
    }
}
