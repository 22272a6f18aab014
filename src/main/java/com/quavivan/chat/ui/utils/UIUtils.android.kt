/*
 * Android versions of shared UI helpers: a display scale factor, a suspending native alert, a
 * top-border modifier, a night-mode check, starting the sign-in flow in an embedded browser, login
 * navigation routing and toasts. Most resolve the application Context or the current activity from
 * diDirect. Helpers that need an activity return null or do nothing when none is current.
 */
package com.quavivan.chat.ui.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.buildconfig.BuildKonfigEnv
import app.buildconfig.ConfigProvider
import authflow.FlowController
import authflow.FlowProvider
import autherrors.FlowException
import authrunner.FlowRunner
import com.quavivan.chat.DescopeActivity
import com.quavivan.chat.data.model.navigation.Navigation.ActionOrDestination
import com.quavivan.chat.data.model.navigation.Navigation.LoginScreen
import com.quavivan.chat.ui.navigation.YouNavigatorImpl.HandlerResult
import di.diDirect
import di.sdk
import app.featureflags.FeatureFlags
import app.featureflags.FeatureFlagManager
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.kodein.di.instance
import app.chat.tasks.ActivityProvider

/**
 * Read once, when the file is first initialized, from the application context's display density,
 * so a device with density 2.75 gives 2.75; later density changes are not picked up.
 */
private val platformUiScaleFactor =
    diDirect.instance<Context>(tag = "application").resources.displayMetrics.density.toDouble() // For Android, value matches density

internal fun getPlatformUiScaleFactor(): Double = platformUiScaleFactor

internal suspend fun <T> alert(
    title: String,
    message: String,
    actions: List<NativeAlertResultAction<T>>,
    onDismiss: () -> Unit = {},
): T? {
    return suspendCoroutine { continuation ->
        val activity = diDirect.instance<ActivityProvider>().currentActivity()
        // Every button sets this before resuming, because clicking a button also dismisses the
        // dialog. Without it, the dismiss listener would resume the continuation a second time.
        var actionTaken = false
        if (activity != null) {
            val alertBuilder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setOnDismissListener() {
                    onDismiss()
                    // Dismissing without choosing an action resumes with null
                    if (!actionTaken) continuation.resume(null)
                }

            // An AlertDialog holds one button per style, so a later action with the same style
            // replaces the earlier action's button.
            actions.forEach() { action ->
                when (action.style) {
                    NativeAlertActionStyle.Positive -> {
                        alertBuilder.setPositiveButton(action.text) { _, _ ->
                            actionTaken = true
                            continuation.resume(action.onAction())
                        }
                    }
                    NativeAlertActionStyle.Negative -> {
                        alertBuilder.setNegativeButton(action.text) { _, _ ->
                            actionTaken = true
                            continuation.resume(action.onAction())
                        }
                    }
                    NativeAlertActionStyle.Neutral -> {
                        alertBuilder.setNeutralButton(action.text) { _, _ ->
                            actionTaken = true
                            continuation.resume(action.onAction())
                        }
                    }
                }
            }

            alertBuilder.create().show()
        } else {
            // When no activity is current, the alert resumes at once with null and onDismiss is
            // not called.
            continuation.resume(null)
        }
    }
}

// TODO: Can this be generalised?
internal fun Modifier.bottomTabBorder(hexColour: Color) =
    this.then(
        Modifier.drawBehind {
            // Draws along the top edge (y = 0) across the full width. One dp is converted per
            // density, so the line is 2 px thick at density 2.
            drawLine(
                color = hexColour,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 1.dp.toPx()
            )
        }
    )

internal fun isNightMode(): Boolean {
    // Masking keeps only the night bits of uiMode, so other mode flags don't affect the
    // comparison. UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give false. The value is read
    // fresh on every call.
    val currentNightMode = diDirect.instance<Context>(tag = "application").resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

@Throws(FlowException::class, NoSuchAlgorithmException::class)
internal suspend fun launchDescopeFlowInEmbeddedBrowser() {
    val config = diDirect.instance<ConfigProvider>()
    val flowController = (sdk as FlowProvider).flow as FlowController
    val flowUri = buildDescopeFlowUri()
    val env = config as BuildKonfigEnv

    // The new runner becomes the controller's current one before it is started
    val runner = FlowRunner(
        flowController,
        flowUri,
        env.descopeRedirectUrlFlow,
        env.solnoviaDeeplinkScheme,
    )
    flowController.currentRunner = runner

    // When there is no current activity, the runner stays registered on the controller but is
    // never started.
    with(diDirect.instance<ActivityProvider>().currentActivity()) {
        if (this != null) {
            runner.start(this)
        }
    }
}

internal fun platformNavigationHandler(destination: ActionOrDestination): HandlerResult = when (destination) {
    is LoginScreen -> {
        with(diDirect.instance<FeatureFlags>() as FeatureFlagManager) {
            // The flag's current value is read at call time, so toggling it changes routing for
            // the next login navigation.
            if (descopeFlowsFlow.value) {
                diDirect.instance<ActivityProvider>().currentActivity()?.let { context ->
                    context.startActivity(Intent(context, DescopeActivity::class.java))
                }

                // Consumed is returned even when no activity is current and nothing was started,
                // so the default login screen is not shown in that case.
                HandlerResult.Consumed
            } else {
                HandlerResult.Continue
            }
        }
    }
    else -> HandlerResult.Continue
}

internal fun showToast(text: String) {
    // Uses the application context, so a toast can be shown without a current activity.
    Toast.makeText(diDirect.instance<Context>(tag = "application"), text, Toast.LENGTH_SHORT).show()
}

internal fun clearFocus() {
}
