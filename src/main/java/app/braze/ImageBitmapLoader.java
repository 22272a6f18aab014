/*
 * Delays one call on an ImageView: invoke passes the view to BrazeImageUtils.l when kind is 0, and
 * to BrazeImageUtils.q for any other kind.
 */
package app.braze;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

public final class ImageBitmapLoader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ImageView view;

    /**
     * The view comes first and the kind second.
     */
    public ImageBitmapLoader(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BrazeImageUtils.l(view);
            default:
                return BrazeImageUtils.q(view);
        }
    }
}
