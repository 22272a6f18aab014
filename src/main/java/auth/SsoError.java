package auth;

import errors.SealedBase;

/**
 * Base for SSO failures; the int goes to SealedBase unchanged.
 */
public abstract class SsoError extends SealedBase {
    public SsoError(int i) {
        super(i);
    }
}
