package app.featureflags;

import app.chat.tasks.EventSender;
import app.chat.util.ChatUtils;
import app.helpers.AppUtils;
import app.logging.ErrorCode;
import app.logging.LogLevel;
import app.messages.ErrorMessage;
import app.services.ServiceLocator;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.C_2;
import com.launchdarkly.sdk.android.F_2;
import com.launchdarkly.sdk.android.I_2;
import com.launchdarkly.sdk.android.K_2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the LaunchDarkly configuration and user context, starts the client and publishes a
 * readiness flag. Any exception is logged and never rethrown.
 */
public final class LaunchDarklyInitializer extends SuspendLambda implements Function2 {
  public final String mobileKey;
  public final String userKey;
  public final String country;
  public final String email;
  public final String userCreatedAt;
  public final String firstKnownInstalledAppVersion;
  public final LaunchDarklyIdentifier clientState;

  public LaunchDarklyInitializer(String str, String str2, String str3, String str4, String str5,
      String firstKnownInstalledAppVersion,
      LaunchDarklyIdentifier launchDarklyIdentifier, Continuation continuation) {
    // Arity 2 matches invoke, which takes the scope and the continuation.
    super(2, continuation);
    this.mobileKey = str;
    this.userKey = str2;
    this.country = str3;
    this.email = str4;
    this.userCreatedAt = str5;
    this.firstKnownInstalledAppVersion = firstKnownInstalledAppVersion;
    this.clientState = launchDarklyIdentifier;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {

    // Every run gets a fresh instance carrying the same captured values.
    return new LaunchDarklyInitializer(this.mobileKey, this.userKey, this.country, this.email, this.userCreatedAt,
        this.firstKnownInstalledAppVersion, this.clientState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object object) {

    LaunchDarklyInitializer initializer = (LaunchDarklyInitializer) create((CoroutineScope) obj, (Continuation) object);
    Unit unit = Unit.INSTANCE;
    // The result is discarded. The body never suspends, so it always finishes here and returns
    // Unit.
    initializer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {

    boolean z = true;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ChatUtils.throwIfFailure(obj);
    try {
      F_2 defaultEvaluator = new F_2(0);
      String str = this.mobileKey;
      int i = C_2.h;
      HashMap map = new HashMap();
      // The key is registered under "default", the same name used below to look up the client.
      map.put("default", str);
      q7.c_2 delegatingTransactioner = new q7.c_2(K_2.a, K_2.b, K_2.c, 2);
      C_2 appSettings = new C_2(map, delegatingTransactioner, new com.launchdarkly.sdk.android.l_2(2),
          new com.launchdarkly.sdk.android.l_2(0), new com.launchdarkly.sdk.android.l_2(1), true, defaultEvaluator);
      com.launchdarkly.sdk.b_2 builder = LDContext.a(com.launchdarkly.sdk.c_2.b, this.userKey);
      builder.d("country", this.country);
      builder.d("email", this.email);
      builder.d("userCreatedAt", this.userCreatedAt);
      builder.d("firstKnownInstalledAppVersion", this.firstKnownInstalledAppVersion);
      LDContext context = LaunchDarklyIdentifier.currentContext = builder.a();
      LaunchDarklyIdentifier launchDarklyIdentifier = this.clientState;
      launchDarklyIdentifier.client = com.launchdarkly.sdk.android.B_2.n(launchDarklyIdentifier.application, appSettings, context);
      EventSender eventSender = this.clientState.state;
      // If the client map is still unset after init, the message is logged and thrown. The catch
      // below then logs it again with the init error code.
      if (com.launchdarkly.sdk.android.B_2.f == null) {
        String str2 = "LDClient.get() was called before init()!";
        ((x5.a_2) com.launchdarkly.sdk.android.B_2.j().a).c(4, str2);
        throw new I_2(str2);
      }
      com.launchdarkly.sdk.android.B_2 defaultClient =
          (com.launchdarkly.sdk.android.B_2) com.launchdarkly.sdk.android.B_2.f.get("default");
      // Publishes true if either d.k holds true or d.r is true. Only both false gives false.
      boolean z2 = !defaultClient.d.k.get() && !defaultClient.d.r ? false : z;
      eventSender.channel.setValue(z2);
    } catch (Exception exception) {
      AppUtils.logError(ServiceLocator.getLogger(), LogLevel.DEFAULT, false, "AndroidLaunchDarklyWrapper", "start",
          exception, null, ErrorCode.FailedToInitializedLaunchDarklyClient, null, new ErrorMessage(17), 1446);
    }
    return Unit.INSTANCE;
  }
}
