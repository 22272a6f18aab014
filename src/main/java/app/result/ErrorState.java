package app.result;

import errors.SealedBase;

/** Base of the logout and OAuth error types; the int goes to SealedBase unchanged. */
public abstract class ErrorState extends SealedBase {
    public ErrorState(int i) {
        super(i);
    }
}
