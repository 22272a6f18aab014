package app.startup

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader

/** Builds the app's default Coil image loader, installed at start. */
class AppImageLoaderFactory : SingletonImageLoader.Factory {
    override fun newImageLoader(context: PlatformContext): ImageLoader = ImageLoader.Builder(context).build()
}
