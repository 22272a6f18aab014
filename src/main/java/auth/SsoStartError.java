/*
 * Abstract branch for SSO start errors that forwards its int to SealedBase.
 */
package auth;

import errors.SealedBase;

public abstract class SsoStartError extends SealedBase {
    public SsoStartError(int i) {
        super(i);
    }
}
