/*
 * Shared singletons: the default graph factory and the Unit key that factory binds.
 */
package app.graph;

import app.validation.ParsedValue;

public abstract class AppDefaults {
    public static final DefaultGraphFactory factory = new DefaultGraphFactory();
    public static final ParsedValue defaultKey = new ParsedValue(kotlin.Unit.INSTANCE, false);
}
