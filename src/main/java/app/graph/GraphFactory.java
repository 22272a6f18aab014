/*
 * Turns an Android context into a Graph; DefaultGraphFactory implements it.
 */
package app.graph;

import android.content.Context;

public interface GraphFactory {
    Graph create(Context context);
}
