package app.validation

import app.common.BundleHolder
import flags.FlagContext
import startup.FlagLoader

/**
 * value holds the existing value that getDescription reports.
 */
public class ParsedValue(conflicting: Any) : ValidationMessage, BundleHolder {
    override var value: Any = conflicting

    public constructor(value: Any, flag: Boolean) : this(value)

    /**
     * This always throws, and before that it installs a FlagLoader if none is set.
     */
    public fun requireContext(): Any {
        if (FlagContext.loader == null) {
            FlagContext.loader = FlagLoader(0)
        }
        synchronized(FlagContext.lock) {}
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }

    override fun getDescription(): String {
        return "attempted to overwrite the existing value '$value'"
    }
}
