package org.mozilla.fenix.browser

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import java.lang.ref.WeakReference
import mozilla.components.concept.engine.EngineView

/**
 * Keeps the page on screen while the browser navigates away: the engine view is captured into a
 * bitmap, drawn as the background of [swipeRefresh] and hidden, so the transition shows a still
 * picture of the page.
 */
class BrowserAnimator(
    private val engineView: WeakReference<EngineView>,
    private val swipeRefresh: WeakReference<View>,
) {
    /**
     * Captures the engine view and draws it statically, then calls [onComplete] with whether a
     * capture was drawn (false when a view is gone or not laid out yet).
     */
    fun captureEngineViewAndDrawStatically(onComplete: (Boolean) -> Unit) {
        val view = engineView.get() as? View
        val background = swipeRefresh.get()
        if (view == null || background == null || view.width == 0 || view.height == 0) {
            onComplete(false)
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        background.background = BitmapDrawable(view.resources, bitmap)
        view.visibility = View.INVISIBLE
        onComplete(true)
    }
}
