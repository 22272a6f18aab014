/*
 * An empty interface and an implementation that only stores the settings, flags, auth lifecycle
 * and sign-in controller given.
 */
package app.assistant

import app.auth2.AuthLifecycle
import app.featureflags.FeatureFlags
import app.preferences.AppSettings
import app.startup2.SignInUpfrontController

interface AssistantCoordinator

class AssistantCoordinatorImpl(
    val settings: AppSettings,
    val featureFlags: FeatureFlags,
    val auth: AuthLifecycle,
    val taskRunner: SignInUpfrontController,
) : AssistantCoordinator
