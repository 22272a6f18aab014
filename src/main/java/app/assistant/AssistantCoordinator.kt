package app.assistant

import app.auth2.AuthLifecycle
import app.chat.tasks.TaskRunner
import app.featureflags.FeatureFlags
import app.preferences.AppSettings

interface AssistantCoordinator

class AssistantCoordinatorImpl(
    val settings: AppSettings,
    val featureFlags: FeatureFlags,
    val auth: AuthLifecycle,
    val taskRunner: TaskRunner,
) : AssistantCoordinator
