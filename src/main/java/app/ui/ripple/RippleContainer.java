/*
 * A ViewGroup that measures to zero size and lays nothing out, created with a single AuthManager
 * child that is added as a view and recorded in both children and visibleChildren; child clipping
 * is off, so children may draw outside its bounds.
 */
package app.ui.ripple;

import android.content.Context;
import android.view.ViewGroup;
import java.util.ArrayList;

public final class RippleContainer extends ViewGroup {
    public final int childCount;

    public final ArrayList children;
    public int currentIndex;

    public final H.u_2 pool;

    public final ArrayList visibleChildren;

    public RippleContainer(Context context) {
        super(context);
        this.childCount = 5;
        this.children = new ArrayList<>();
        this.visibleChildren = new ArrayList<>();
        this.pool = new H.u_2(15);
        setClipChildren(false);
        AuthManager ripple = new AuthManager(context);
        addView(ripple);
        this.children.add(ripple);
        this.visibleChildren.add(ripple);
        // currentIndex starts at 1, matching the one child already in both lists.
        this.currentIndex = 1;
        setTag(R.id.hide_in_video_recording_tag, Boolean.TRUE);
    }

    @Override // android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }
}
