/*
 * Hosts the wallpaper settings screen: a Compose component shows built-in featured and gradient
 * wallpapers, a set of colour swatches and an optional user-uploaded image. Screen state sits in
 * Compose state holders that the lifecycle callbacks fill from settings and the composition reads,
 * so writes from any callback redraw the screen. A PhotoSelector created in onCreate handles
 * picking and deleting images and reports edited results. The edit result comes back through a
 * customization store flag, which onViewCreated observes, consumes and turns into the new uploaded
 * and selected wallpaper.
 */
package com.quavivan.browser.settings.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.quavivan.browser.R
import com.quavivan.browser.components.settings.WallpaperSettingsComponent
import com.quavivan.browser.home.wallpaper.Wallpaper
import com.quavivan.browser.home.wallpaper.Wallpaper.BuiltIn
import com.quavivan.browser.store.ConsumeWallpaperChange
import com.quavivan.browser.utils.PhotoSelector
import kotlinx.coroutines.launch
import mozilla.components.lib.state.ext.observe
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.databinding.YouComposeViewBinding
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.ext.showToolbar

@Instrumented
class WallpaperSettingsFragment : Fragment(), TraceFieldInterface {
    /**
     * Backing field for the view binding; it is null until onCreateView sets it.
     */
    private var _binding: YouComposeViewBinding? = null
    /**
     * The non-null accessor throws if read while the backing field is null, so it is only used
     * from onCreateView onward.
     */
    private val binding get() = _binding!!
    /**
     * These state holders outlive the composition, so callbacks outside Compose can write them and
     * the UI recomposes on each change.
     */
    private val featuredWallpapersState = mutableStateOf(emptyList<Wallpaper>())
    private val gradientWallpapersState = mutableStateOf(emptyList<Wallpaper>())
    private val uploadedWallpaperState = mutableStateOf(null as Wallpaper?)
    /**
     * Starts as BuiltIn.You until the saved selection is loaded in onViewCreated and onStart.
     */
    private val selectedState = mutableStateOf(Wallpaper.BuiltIn.You as Wallpaper)
    private lateinit var photoPickerHelper: PhotoSelector

    // Methods are entered with a null trace, so the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracing calls name each callback, and the catch keeps a NoSuchFieldError from
        // tracing out of the normal lifecycle path.
        TraceMachine.startTracing("WallpaperSettingsFragment")
        try {
            TraceMachine.enterMethod(null, "WallpaperSettingsFragment#onCreate", null)
        } catch (NoSuchFieldError: NoSuchFieldError) {
        }
        super.onCreate(savedInstanceState)
        // Built in onCreate so the helper exists before the observer and the upload callback in
        // onViewCreated use it.
        photoPickerHelper = PhotoSelector(
            requireActivity().activityResultRegistry,
            findNavController(),
            lifecycle,
            lifecycleScope
        )
        TraceMachine.exitMethod()
    }


    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        try {
            TraceMachine.enterMethod(null, "WallpaperSettingsFragment#onCreateView", null)
        } catch (NoSuchFieldError: NoSuchFieldError) {
        }
        // The binding is inflated without a parent and not attached, so the fragment returns its
        // root for the framework to attach.
        _binding = YouComposeViewBinding.inflate(inflater, null, false)
        val root = binding.root
        TraceMachine.exitMethod()
        return root
    }

    /**
     * Runs on each start, including a return from the editor, so the lists and selection are
     * reloaded from settings every time.
     */
    override fun onStart() {
        super.onStart()
        showToolbar(
            getString(
                R.string.you_settings_wallpaper_title
            )
        )
        val context = requireContext()
        val settings = context.settings()
        val selectedWallpaper = settings.selectedWallpaper
        val uploadedWallpaperPath = settings.uploadedWallpaperPath
        val featuredWallpapers = listOf(
            BuiltIn.Beans1,
            BuiltIn.Beans2,
            BuiltIn.Beans3,
            BuiltIn.Beans4,
            BuiltIn.Beans5,
            BuiltIn.Beans6,
        )
        val gradientWallpapers = listOf(
            BuiltIn.You,
            BuiltIn.Gradient1,
            BuiltIn.Gradient2,
            BuiltIn.Gradient3,
            BuiltIn.Gradient4,
            BuiltIn.Gradient5,
            BuiltIn.Gradient6,
            BuiltIn.Gradient7,
        )
        // An empty path means no upload is stored, and the uploaded state keeps its current value.
        if (uploadedWallpaperPath.isNotEmpty()) {
            uploadedWallpaperState.value = Wallpaper.UserUploaded(uploadedWallpaperPath)
        }
        featuredWallpapersState.value = featuredWallpapers
        gradientWallpapersState.value = gradientWallpapers
        selectedState.value = selectedWallpaper
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        context.components.core.youCustomizationStore.also { youStore ->
            youStore.observe(viewLifecycleOwner) {
                // Dispatching ConsumeWallpaperChange first resets the flag, so a later emission of
                // the same state does not handle the change again.
                if (it.wallpaperChanged) {
                    youStore.dispatch(ConsumeWallpaperChange)
                    lifecycleScope.launch {
                        // A null result leaves both states as they were; a non-null wallpaper
                        // becomes both the uploaded tile and the selection.
                        photoPickerHelper.onWallpaperEditSuccess(context)?.let { wallpaper ->
                            uploadedWallpaperState.value = wallpaper
                            selectedState.value = wallpaper
                        }
                    }
                }
            }
        }

        // Read before setContent so the first frame already marks the saved wallpaper.
        selectedState.value = context.settings().selectedWallpaper
        binding.composeView.setContent {
            // remember hands back the same holder, and the delegated read subscribes this
            // composition to later writes.
            val featuredWallpapers by remember { featuredWallpapersState }
            val gradientWallpapers by remember { gradientWallpapersState }
            val uploadedWallpaper by remember { uploadedWallpaperState }
            val horizontalPadding = dimensionResource(
                R.dimen.you_settings_wallpaper_margin_horizontal
            )
            val colorBlockSize = dimensionResource(
                R.dimen.you_settings_wallpaper_color_block_size
            )
            WallpaperSettingsComponent(
                modifier = Modifier
                    .background(colorResource(R.color.fx_mobile_layer_color_2), RectangleShape)
                    .padding(horizontal = horizontalPadding),
                selectedWallpaper = selectedState,
                featuredWallpapers = featuredWallpapers,
                gradientWallpapers = gradientWallpapers,
                uploadedWallpaper = uploadedWallpaper,
                onWallpaperDeleted = {
                    lifecycleScope.launch {
                        // Deletion runs in a coroutine, while clearing the tile goes through the
                        // separate clearWallpaper callback.
                        photoPickerHelper.deleteUploadedWallpaper()
                    }
                },
                clearWallpaper = {
                    uploadedWallpaperState.value = null
                },
                wallpaperColors = listOf(
                    colorResource(R.color.you_pink),
                    colorResource(R.color.you_purple),
                    colorResource(R.color.you_indigo),
                    colorResource(R.color.you_blue),
                    colorResource(R.color.you_cyan),
                    colorResource(R.color.you_aquamarine),
                    colorResource(R.color.you_green),
                    colorResource(R.color.you_yellow),
                    colorResource(R.color.you_orange),
                    colorResource(R.color.you_tangerine),
                ),
                wallpaperColorSwatchSize = colorBlockSize,
                onWallpaperUpload = {
                    photoPickerHelper.context = context
                    photoPickerHelper.location = R.id.wallpaperSettingsFragment
                    photoPickerHelper.getDirections = { bitmap ->
                        NavGraphDirections.actionGlobalWallpaperEditorFragment(bitmap)
                    }
                    photoPickerHelper.photoSelectorLauncher.launch(
                        "image/png;image/jpeg"
                    )
                },
                onWallpaperSelected = {
                    it.setActive(context)
                    selectedState.value = it
                },
            )
        }
    }
}
