/*
 * Lets the user position a wallpaper bitmap inside a preview frame and saves the result. The
 * bitmap arrives through navigation arguments. After the first layout pass gives the views real
 * sizes, the preview container takes the stored aspect ratio and the image view is zoomed so the
 * bitmap fills it. A Compose button then writes the image view's matrix and size to settings,
 * notifies the customization store and leaves the screen.
 */
package com.quavivan.browser.home.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.quavivan.browser.components.settings.WallpaperButton
import com.quavivan.browser.store.WallpaperChanged
import org.mozilla.fenix.databinding.YouWallpaperEditorBinding
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings

@Instrumented
class WallpaperEditorFragment : Fragment(), TraceFieldInterface {

    /**
     * Assigned in onCreateView; onViewCreated and the save button read it, and both run only after
     * that assignment.
     */
    lateinit var binding: YouWallpaperEditorBinding
    /**
     * Parsed lazily from the fragment's arguments through WallpaperEditorFragmentArgs.fromBundle;
     * bitmap is null when none was passed.
     */
    private val args: WallpaperEditorFragmentArgs by navArgs()

    override fun _nr_setTrace(trace: Trace?) {
        // No parent trace is kept; onCreateView starts its own trace.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Paired with exitMethod before the return, so the trace covers inflation and setting up
        // the Compose content.
        TraceMachine.enterMethod(null, "WallpaperEditorFragment#onCreateView", null)
        val root = YouWallpaperEditorBinding.inflate(inflater)
        binding = root

        binding.composeView.setContent {
            val context = LocalContext.current

            Box {
                WallpaperButton(
                    Modifier.fillMaxSize(),
                    "Set wallpaper",
                    true,
                ) {
                    // Runs on tap. The matrix captures the pan and zoom the user chose, and the
                    // preview size is saved with it, since matrix values only describe placement
                    // within a view of that size.
                    context.settings().apply {
                        // The image matrix is stored as its nine values joined by commas.
                        val values = FloatArray(9)
                        // getValues fills the array in row-major order, so the stored string lists
                        // the three rows of the 3x3 matrix one after another.
                        binding.imageView.imageMatrix.getValues(values)
                        _wallpaperImageMatrix = values.joinToString(",")
                        wallpaperPreviewWidth = binding.imageView.width
                        wallpaperPreviewHeight = binding.imageView.height
                    }

                    // Dispatched after the settings are written, so anything reacting to
                    // WallpaperChanged reads the new matrix and size.
                    context.components.core.youCustomizationStore.dispatch(WallpaperChanged)

                    findNavController().popBackStack()
                }
            }
        }

        val viewRoot = binding.root

        TraceMachine.exitMethod()
        return viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sizes are zero until layout, so setup waits for the first global layout. The listener
        // removes itself at once, so the setup runs a single time even though later layouts fire
        // the callback again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val settings = requireContext().settings()
                val aspectRatioPreference = settings.wallpaperAspectRatio

                // The stored ratio string is applied as the preview frame's ConstraintLayout
                // dimensionRatio; reassigning layoutParams requests a new layout.
                val constraintLayoutParams = (binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.apply {
                        dimensionRatio = aspectRatioPreference
                    }
                }

                binding.previewContainer.layoutParams = constraintLayoutParams

                binding.let {
                    val bitmap = args.bitmap
                    // Without a bitmap argument, the preview stays empty and the zoom limits are
                    // left untouched.
                    if (bitmap != null) {
                        it.imageView.let { imageView ->
                            val imageViewSize = imageView.run { width to height }
                            val imageSize = bitmap.run { width to height }

                            // Sorted so index 0 holds the smaller per-axis scale and index 1 the
                            // larger. For example, a 1000x2000 view and a 500x500 bitmap give
                            // [2.0, 4.0], so the zoom below is doubled.
                            val scales =
                                listOf(
                                    imageViewSize.first.toFloat() / imageSize.first,
                                    imageViewSize.second.toFloat() / imageSize.second,
                                ).sorted()

                            val imageBitmap = bitmap

                            imageView.setImageBitmap(imageBitmap)
                            imageView.setOverScrollHorizontal(false)
                            imageView.setOverScrollVertical(false)
                            imageView.setOverPinchable(false)
                            // Zoom in so the image covers the whole preview.
                            val zoom = scales[1] / scales[0] * imageView.zoom
                            // The engine takes a real zoom, so the relative zoom is multiplied by
                            // the transformation zoom (real zoom over relative zoom).
                            imageView.engine.realZoomTo(zoom * (imageView.engine.realZoom / imageView.engine.zoom), false)
                            // The zoom reached here becomes the minimum, and the maximum is ten
                            // times it. In the example above, a starting zoom of 1 gives limits of
                            // 2 and 20.
                            imageView.setMinZoom(imageView.zoom)
                            imageView.setMaxZoom(imageView.zoom * 10)
                        }
                    }
                }
            }
        })
    }
}
