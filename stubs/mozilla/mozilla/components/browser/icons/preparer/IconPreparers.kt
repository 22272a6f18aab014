// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.preparer): steps that fill in a request before loading (the icon files known for the page).
package mozilla.components.browser.icons.preparer

import android.content.Context
import android.content.res.AssetManager
import mozilla.components.browser.icons.IconRequest
import mozilla.components.browser.icons.utils.IconDiskCache
import mozilla.components.browser.icons.utils.IconMemoryCache

interface IconPreprarer {
    fun prepare(context: Context, request: IconRequest): IconRequest
}

// Adds the bundled icon of well-known sites; the app bundles none (no tippy-top list in its
// assets), so requests pass unchanged.
class TippyTopIconPreparer(private val assetManager: AssetManager) : IconPreprarer {
    override fun prepare(context: Context, request: IconRequest): IconRequest = request
}

// Adds the icon files seen for the page before, when the request names none.
class MemoryIconPreparer(private val cache: IconMemoryCache) : IconPreprarer {
    override fun prepare(context: Context, request: IconRequest): IconRequest =
        if (request.resources.isNotEmpty()) request else request.copy(resources = cache.getResources(request))
}

// The disk cache keeps images only (by file URL), so requests pass unchanged.
class DiskIconPreparer(private val cache: IconDiskCache) : IconPreprarer {
    override fun prepare(context: Context, request: IconRequest): IconRequest = request
}
