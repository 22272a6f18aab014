package app.auth2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.descope.types.DescopeException
import di.DiHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bindInstance
import org.kodein.di.direct
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * C23/C24: email one-time-code sign-in, refresh and sign-out through the app's sign-in client,
 * against the stub server at the address the settings give (127.0.0.1:8787).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // YouApplication is not in the build yet
class EmailSignInTest {
    private val server = StubServer.local

    @Before
    fun container() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        DiHolder.diDirect = DI { bindInstance<Context>(tag = "application") { context } }.direct
    }

    @Test
    fun signsInWithTheCodeTheServerSentRefreshesAndSignsOut() = runBlocking {
        val client = DescopeFlowWrapper()
        val masked = client.startEmailSignIn("Email", "ada@example.com")
        assertTrue(masked!!.endsWith("@example.com"))

        try {
            client.verifyEmailAddress("not-the-code")
            fail("a wrong code must be refused")
        } catch (expected: DescopeException) {
        }

        val session = client.verifyEmailAddress(server.pendingCodes.getValue("ada@example.com"))
        assertEquals(listOf("ada@example.com"), session.user.emails)
        assertEquals(session.refreshJwt, client.sessionManager.session!!.refreshToken.jwt)

        val refreshed = client.refreshSession()!!
        assertNotEquals(session.sessionJwt, refreshed.sessionJwt)

        client.logout(revoke = true)
        assertNull(client.sessionManager.session)
        assertNull(client.refreshSession())
    }

    @Test
    fun verifyingWithoutAskingForACodeFails() = runBlocking {
        try {
            DescopeFlowWrapper().verifyEmailAddress("123456")
            fail("no code was sent")
        } catch (expected: DescopeException) {
        }
    }
}
