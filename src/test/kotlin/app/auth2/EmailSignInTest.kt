/*
 * Drives email one-time-code sign-in under Robolectric. Each test starts the program, which
 * returns the stub server, then checks code verification, refresh, sign-out and the user the
 * feature flags see.
 */
package app.auth2

import app.featureflags.LaunchDarklyIdentifier
import com.descope.types.DescopeException
import com.quavivan.chat.awaitOnMainLooper
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.signIn
import di.DiHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Email one-time-code sign-in, refresh and sign-out through the app's sign-in client,
 * against the stub server at the address the settings give (127.0.0.1:8787).
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    /**
     * Only client() sets this, so the flag test leaves it unset.
     */
    private lateinit var server: StubServer

    /** The program's own sign-in client, from the DI container the started program built. */
    private fun client(): DescopeFlowWrapper {
        // The program has to start before the lookup, because the container is the one the started
        // program builds.
        server = startProgram()
        return DiHolder.diDirect.instance<DescopeFlowWrapper>("descope")
    }

    @Test
    fun signsInWithTheCodeTheServerSentRefreshesAndSignsOut() = runBlocking {
        val client = client()
        // The address comes back masked, so the test only requires the domain to survive.
        val masked = client.startEmailSignIn("Email", "ada@example.com")
        assertTrue(masked!!.endsWith("@example.com"))

        // The empty catch is the pass path, and the correct code is still accepted afterwards.
        try {
            client.verifyEmailAddress("not-the-code")
            fail("a wrong code must be refused")
        } catch (expected: DescopeException) {
        }

        // pendingCodes maps each address to the code the stub server issued, and getValue throws
        // if none was sent.
        val session = client.verifyEmailAddress(server.pendingCodes.getValue("ada@example.com"))
        assertEquals(listOf("ada@example.com"), session.user.emails)
        // The session manager must have stored the refresh token that verification returned.
        assertEquals(session.refreshJwt, client.sessionManager.session!!.refreshToken.jwt)

        val refreshed = client.refreshSession()!!
        // A refresh must issue a new session token.
        assertNotEquals(session.sessionJwt, refreshed.sessionJwt)

        // After a revoking logout the manager holds no session, and refresh returns null instead
        // of throwing.
        client.logout(revoke = true)
        assertNull(client.sessionManager.session)
        assertNull(client.refreshSession())
    }

    @Test
    fun verifyingWithoutAskingForACodeFails() = runBlocking {
        try {
            // No startEmailSignIn comes before this call, so no code is pending.
            client().verifyEmailAddress("123456")
            fail("no code was sent")
        } catch (expected: DescopeException) {
        }
    }

    @Test
    fun signingInGivesTheFeatureFlagsTheUsersEmail() {
        signIn("grace@example.com")
        // The what lambda prints the current flag context, so a failed wait shows which user the
        // flags saw.
        awaitOnMainLooper(what = { "flags' user: ${LaunchDarklyIdentifier.currentContext}" }) {
            LaunchDarklyIdentifier.currentContext?.getValue("email") == "grace@example.com"
        }
    }
}
