package app.diagnostics

import android.os.Build
import app.chat.tasks.AndroidSystemApis

// kind picks the value: 0 device, 1 OS version, 2 version name, otherwise version code.
class SystemInfoSupplier(private val owner: DiagnosticLogger, private val kind: Int) : () -> Any? {
    /**
     * Casting throws ClassCastException unless system is AndroidSystemApis; kinds 0 and 1 still
     * read Build directly.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (owner.system as AndroidSystemApis).run { Build.MANUFACTURER + " " + Build.MODEL }
        1 -> (owner.system as AndroidSystemApis).run { Build.VERSION.SDK_INT.toString() }
        2 -> (owner.system as AndroidSystemApis).getVersionName()
        else -> (owner.system as AndroidSystemApis).getVersionCode()
    }
}
