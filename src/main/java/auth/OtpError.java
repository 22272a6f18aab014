/*
 * Abstract OTP error branch that passes its int straight to SealedBase.
 */
package auth;

import errors.SealedBase;

public abstract class OtpError extends SealedBase {
    public OtpError(int i) {
        super(i);
    }
}
