/*
 * Starts the LaunchDarkly client as a coroutine body. It builds a config from the mobile key and a
 * default-kind context keyed by the user key, with country, email, creation time and first
 * installed version as attributes. It then stores that context in the static currentContext and
 * the new client in the shared LaunchDarklyIdentifier. Finally it publishes whether the default
 * client has finished initializing to the identifier's state flow. Any exception along this path
 * is logged with the wrapper tag rather than thrown, so a failed start leaves the state flow
 * unchanged.
 */
package app.featureflags;

import app.logging.AppLog;

import com.launchdarkly.sdk.ContextBuilder;
import com.launchdarkly.sdk.ContextKind;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LaunchDarklyInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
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

    // Copies every captured field into the new instance and ignores the scope argument.
    return new LaunchDarklyInitializer(this.mobileKey, this.userKey, this.country, this.email, this.userCreatedAt,
        this.firstKnownInstalledAppVersion, this.clientState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object object) {

    // The cast requires the first argument to be a CoroutineScope.
    LaunchDarklyInitializer initializer = (LaunchDarklyInitializer) create((CoroutineScope) obj, (Continuation) object);
    Unit unit = Unit.INSTANCE;
    // The body's return value is dropped and Unit is returned in its place.
    initializer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {

    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      String str = this.mobileKey;
      LDConfig appSettings = new LDConfig.Builder().mobileKey(str).build();
      ContextBuilder builder = LDContext.builder(ContextKind.DEFAULT, this.userKey);
      builder.set("country", this.country);
      builder.set("email", this.email);
      builder.set("userCreatedAt", this.userCreatedAt);
      builder.set("firstKnownInstalledAppVersion", this.firstKnownInstalledAppVersion);
      // The context is set in the static field before init runs, so it is already set even if init
      // throws.
      LDContext context = LaunchDarklyIdentifier.currentContext = builder.build();
      LaunchDarklyIdentifier launchDarklyIdentifier = this.clientState;
      // A start wait of 0 means init returns without waiting for flags to load, so isInitialized
      // below may still be false.
      launchDarklyIdentifier.client = LDClient.init(launchDarklyIdentifier.application, appSettings, context, 0);
      MutableStateFlow<Boolean> ready = this.clientState.state;
      // get() throws "LDClient.get() was called before init()!" when no client is set; the catch
      // below then logs it with the init error code.
      LDClient defaultClient = LDClient.get();
      boolean z2 = defaultClient.isInitialized();
      ready.setValue(z2);
    } catch (Exception exception) {
      AppLog.INSTANCE.getLogger().e("start: " + exception, exception, "AndroidLaunchDarklyWrapper");
    }
    return Unit.INSTANCE;
  }
}
