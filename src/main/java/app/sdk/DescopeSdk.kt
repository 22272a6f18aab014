/*
 * Keeps its collaborators in untyped fields, which each constructor fills differently. The context
 * constructor runs the configure block and picks a base URL. It then sets up one client whose
 * headers carry the project ID and builds the remaining fields from it. get_2 casts the fields
 * back to concrete types and passes them into one construction call.
 */
package app.sdk

import android.content.Context
import android.os.Looper
import com.descope.types.DescopeException
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

/**
 * The Descope SDK package.
 */
class DescopeSdk : P3.b_2, authflow.FlowProvider {
  override val flow = authflow.FlowController()
  @JvmField var httpClient: Any? = null
  @JvmField var auth: Any? = null
  @JvmField var tenants: Any? = null
  @JvmField var mfa: Any? = null
  @JvmField var logout: Any? = null
  @JvmField var webauthn: Any? = null
  @JvmField var sessionManager: Any? = null

  constructor(owner: String?, label: String?, members: Set<*>?) {
    val defaultOptions = C4.a_2.a
    // A null members argument becomes an empty set. Otherwise it becomes an unmodifiable view, so
    // later changes to the caller's set show through sessionManager.
    val memberSet: Set<*> =
      if (members == null) Collections.emptySet<Any?>() else Collections.unmodifiableSet(members)
    sessionManager = memberSet
    val groups = Collections.emptyMap<Any?, Any?>()
    tenants = groups
    mfa = owner
    logout = label
    webauthn = defaultOptions
    // auth gets this copy, so unlike sessionManager it does not follow later changes to members.
    val allMembers = HashSet<Any?>(memberSet)
    val iterator = groups.values.iterator()
    // The map is empty, so this branch never runs.
    if (iterator.hasNext()) {
      iterator.next()
      throw ClassCastException()
    }
    auth = Collections.unmodifiableSet(allMembers)
  }

  @Throws(DescopeException::class)
  constructor(context: Context, projectId: String, configure: ProjectConfig.() -> Unit) {
    if (Looper.getMainLooper().thread != Thread.currentThread()) {
      throw IllegalStateException("Descope SDK must be initialized on the main thread")
    }
    val config = ProjectConfig(projectId)
    // configure runs before the URL is chosen, so a baseUrl set inside it wins.
    config.configure()

    // A configured base URL wins. Otherwise a project ID of 32 or more characters names its own
    // host from characters 1 through 4. For example, "Xabcd…" gives api.abcd.descope.com.
    val baseUrl: String = config.baseUrl ?:
      if (config.projectId.length >= 32) "https://api.${config.projectId.slice(1..4)}.descope.com"
      else "https://api.descope.com"
    val client = z3.A0_2()
    client.a_4 = baseUrl
    client.b = f5.d_2(3)
    client.c = emptyMap()
    client.d = config
    client.e = "/v1/"
    client.f = mapOf(
      "Authorization" to "Bearer ${config.projectId}",
      "x-descope-sdk-name" to "android",
      "x-descope-sdk-version" to "0.12.2",
    )
    httpClient = client

    // The same authApi instance is stored in auth and also feeds the session manager.
    val authApi = E3.b_2(client, 0)
    auth = authApi
    tenants = c4.i(client)
    mfa = p5.c_2().apply { this.a = client }
    logout = E3.b_2(client, 1)
    webauthn = H.u_2(client)

    // Only the application context is passed on; the caller's context is not stored.
    val applicationContext = context.applicationContext
    sessionManager = q7.c_2(q7.c_2(applicationContext, projectId), G3.i(authApi))
  }

  /**
   * Each field is cast to the type named here, so a field holding another type throws
   * ClassCastException.
   */
  override fun get_2(): Any {
    val context = (sessionManager as L8.f_2).a as Context
    val eventStore = (auth as S7.a_2).get_2() as O3.e_2
    val backendRegistry = (tenants as S7.a_2).get_2() as U3.d_2
    val workScheduler = (mfa as q7.c_2).get_2() as T3.d_2
    val executor = (logout as S7.a_2).get_2() as Executor
    val guard = (webauthn as S7.a_2).get_2() as V3.c_2
    val firstClock = f5.d_2(19)
    val secondClock = q6.h_2(18)
    val metricsStore = (httpClient as S7.a_2).get_2() as U3.c_2
    return T3.l_2(
      context,
      eventStore,
      backendRegistry,
      workScheduler,
      executor,
      guard,
      firstClock,
      secondClock,
      metricsStore
    )
  }

  /**
   * Leaves every field except flow null.
   */
  constructor()
}
