package app.preferences

/**
 * A flag whose override is picked from a fixed list ([options], the stored names) on the debug
 * screen.
 */
class OptionFeatureFlag<T>(
    val preference: OverridablePreference<T>,
    val options: List<String>,
    val serialize: (T) -> String,
    val deserialize: (String) -> T,
)

/** A flag whose override is typed in on the debug screen, shown with [prettyPrintSerialize]. */
class FeatureOption<T>(
    val preference: OverridablePreference<T>,
    val prettyPrintSerialize: (T) -> String,
    val deserialize: (String) -> T,
)
