// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons): the site-icon component; installed into the engine (a renderer here) with the store whose tabs get icons, and loading icons into views.
package mozilla.components.browser.icons

import android.content.Context
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mozilla.components.browser.icons.generator.DefaultIconGenerator
import mozilla.components.browser.icons.loader.HttpIconLoader
import mozilla.components.browser.icons.loader.IconLoader
import mozilla.components.browser.icons.loader.MemoryIconLoader
import mozilla.components.browser.icons.utils.IconMemoryCache
import mozilla.components.support.images.DesiredSize
import mozilla.components.support.images.decoder.AndroidImageDecoder
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.fetch.Client

class BrowserIcons(private val context: Context, private val httpClient: Client) {
    var installedEngine: Engine? = null
        private set
    var installedStore: BrowserStore? = null
        private set

    fun install(engine: Engine, store: BrowserStore) {
        installedEngine = engine
        installedStore = store
    }

    private val generator = DefaultIconGenerator()
    private val memoryCache = IconMemoryCache()
    private val memoryLoader = MemoryIconLoader(memoryCache)
    private val httpLoader = HttpIconLoader(httpClient)
    private val decoder = AndroidImageDecoder()

    // Shows the request's icon in [view]: from memory at once when there, else loaded in the
    // background (the generated letter icon when no file loads); cancelled when the view detaches.
    fun loadIntoView(view: ImageView, request: IconRequest): Job {
        request.resources.firstNotNullOfOrNull { (memoryLoader.load(context, request, it) as? IconLoader.Result.BitmapResult) }
            ?.let { view.setImageBitmap(it.bitmap) }
        val job = CoroutineScope(Dispatchers.Main).launch {
            val bitmap = withContext(Dispatchers.IO) {
                val target = context.resources.getDimensionPixelSize(request.size.dimen)
                val size = DesiredSize(target, 1, target * 2, 2f)
                request.resources.firstNotNullOfOrNull { resource ->
                    (httpLoader.load(context, request, resource) as? IconLoader.Result.BytesResult)?.let { decoder.decode(it.bytes, size) }
                } ?: generator.generate(context, request).bitmap
            }
            view.setImageBitmap(bitmap)
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                job.cancel()
                v.removeOnAttachStateChangeListener(this)
            }
        })
        return job
    }
}
