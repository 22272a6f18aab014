package app.validation

import app.common.BundleHolder

/**
 * value holds the existing value that describe reports.
 */
public class ParsedValue(conflicting: Any?) : ValidationMessage, BundleHolder {
    override var value: Any? = conflicting

    public constructor(value: Any?, flag: Boolean) : this(value)

    override fun describe(): String {
        return "attempted to overwrite the existing value '$value'"
    }
}
