package app.featureflags

/** A typed flag or config value. */
interface ConfigValue
