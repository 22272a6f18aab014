/*
 * Collects Compose PathNode commands into list a in call order.
 */
package com.quavivan.chat.ui.icons;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.PathNode;

public final class PathNodeListBuilder {
    public final ArrayList a;

    /**
     * Argument 1 presizes the list for 32 nodes; other values use the default capacity.
     */
    public PathNodeListBuilder(int i) {
        ArrayList arrayList;
        switch (i) {
            case 1:
                arrayList = new ArrayList<>(32);
                break;
            default:
                arrayList = new ArrayList<>();
                break;
        }
        this.a = arrayList;
    }

    /**
     * Radii f and f2, no rotation, large-arc flag off, z sets the sweep, ends at (f3, f4).
     */
    public void a(float f, float f2, float f3, float f4, boolean z) {
        this.a.add(new PathNode.ArcTo(f, f2, 0.0f, false, z, f3, f4));
    }

    public void b(float f) {
        this.a.add(new PathNode.HorizontalTo(f));
    }

    public void c(float f, float f2) {
        this.a.add(new PathNode.LineTo(f, f2));
    }

    public void d(float f, float f2) {
        this.a.add(new PathNode.RelativeLineTo(f, f2));
    }
}
