package app.googleid

import app.identity.ContentTypes
import androidx.credentials.GetCustomCredentialOption

/**
 * Credential option requesting a Google ID token credential.
 */
public class GoogleIdOption(
    /** Server client id; must not be empty. */
    public val serverClientId: String,
    public val nonce: String?,
) : GetCustomCredentialOption(
    "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
    ContentTypes.createBundle(
        serverClientId,
        nonce,
    ),
    ContentTypes.createBundle(
        serverClientId,
        nonce,
    ),
    true,
    false,
    emptySet(),
    500,
) {
    /**
     * Runs after the superclass constructor, so both bundles are already built; an empty
     * serverClientId then throws IllegalArgumentException here.
     */
    init {
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
    }
}
