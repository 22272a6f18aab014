package params;

/** The arguments of an AuthRepository request; no member of them is read in the app. */
public interface AuthParams {
}
