/*
 * Shared defaults, wrapped as ParsedValue with flag false: priority 4 and Format.DEFAULT.
 */
package app.graph;

import app.component.Format;
import app.validation.ParsedValue;

public abstract class KeyDefaults {
    public static final ParsedValue defaultPriority = new ParsedValue(Integer.valueOf(4), false);
    public static final ParsedValue defaultFormat = new ParsedValue(Format.DEFAULT, false);
}
