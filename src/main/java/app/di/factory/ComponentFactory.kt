package app.di.factory

import app.chat.tasks.AndroidSystemApis
import app.chat.tasks.ModelRefs
import app.di3.StoreKeys
import app.preferences.AppSettings

/**
 * Builds the app-wide defaults held by ComponentHolder (kind 14: the settings over the
 * "u3preferences" store) and RepositoryHolder (any other kind: the device services).
 */
class ComponentFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> AppSettings(ModelRefs.preferenceStore, StoreKeys.dataStore)
        else -> AndroidSystemApis()
    }
}
