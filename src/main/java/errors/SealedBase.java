package errors;

/**
 * Common base of the auth error types; each subclass hands its int on unchanged, and nothing reads
 * it back.
 */
public abstract class SealedBase {
    public SealedBase(int i) {
    }
}
