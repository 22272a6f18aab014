/*
 * Canvas-drawable content with size, duration and readiness; WrappedDrawable forwards draw here.
 */
package app.graph;

import android.graphics.Canvas;

public interface Renderable {
    int getWidth();

    int getHeight();

    long getDuration();

    boolean isReady();

    void draw(Canvas canvas);
}
