@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.quavivan.chat.ui.utils

import org.kodein.type.TypeReference
import app.preferences.AppSettings

// Type token used to inject AppSettings.
class SecretTapSettingsType : TypeReference<AppSettings>()
