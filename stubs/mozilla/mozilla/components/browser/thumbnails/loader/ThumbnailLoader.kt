// Stand-in for Mozilla Android Components browser-thumbnails (mozilla.components.browser.thumbnails.loader): loads a stored tab thumbnail into an image view.
package mozilla.components.browser.thumbnails.loader

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.base.images.ImageLoadRequest

// Sets the view's image to the stored thumbnail of the request's tab (cleared if there is none);
// a newer load into the same view replaces an unfinished one.
class ThumbnailLoader(private val storage: ThumbnailStorage) {
    private val scope = CoroutineScope(Dispatchers.Main)
    private val jobs = mutableMapOf<ImageView, Job>()

    fun loadIntoView(view: ImageView, request: ImageLoadRequest) {
        jobs.remove(view)?.cancel()
        jobs[view] = scope.launch {
            view.setImageBitmap(storage.loadThumbnail(request).await())
            jobs.remove(view)
        }
    }
}
