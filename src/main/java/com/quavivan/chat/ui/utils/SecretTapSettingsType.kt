package com.quavivan.chat.ui.utils

import org.kodein.type.TypeReference
import app.preferences.SettingsStore

// Type token used to inject SettingsStore.
class SecretTapSettingsType : TypeReference<SettingsStore>()
