/*
 * Builds a graph from a context by creating an EmbeddedBrowserLauncher, binding the shared default
 * key to Unit in its bindings map, and then calling build on the launcher.
 */
package app.graph;

import android.content.Context;

import app.flow.EmbeddedBrowserLauncher;
import app.validation.ParsedValue;

public final class DefaultGraphFactory implements GraphFactory {
    @Override
    public final Graph create(Context context) {
        EmbeddedBrowserLauncher launcher = new EmbeddedBrowserLauncher(context);
        ParsedValue key = AppDefaults.defaultKey;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((BindingMap) launcher.bindings).entries.put(key, unit);
        return launcher.build();
    }
}
