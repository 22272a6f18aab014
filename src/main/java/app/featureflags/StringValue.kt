/*
 * Data class wrapping one plain string so it can serve as a ConfigValue.
 */
package app.featureflags

data class StringValue(val value: String) : ConfigValue
