package com.quavivan.browser.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import com.quavivan.browser.R
import com.quavivan.browser.utils.getDimenInPx
import org.mozilla.fenix.databinding.YouFragmentOnboardingGenericBinding
import org.mozilla.fenix.databinding.YouFragmentOnboardingWelcomeBinding

/** The arguments key of a page's title, body, image and image top margin, for a page the system re-creates. */
internal const val FRAGMENT_DATA_KEY = "fragmentData"

class YouOnboardingPageFragment : Fragment() {
    lateinit var fragmentData: YouOnboardingFragmentData
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A page created without fragmentData assigned, such as one the system re-creates with the
        // no-argument constructor, takes it from its arguments, else falls back to the welcome page.
        if (! ::fragmentData.isInitialized) {
            fragmentData = arguments?.getIntArray(FRAGMENT_DATA_KEY)?.let { YouOnboardingFragmentData(it[0], it[1], it[2], it[3]) }
                ?: YouOnboardingFragmentData.welcome
        }

        // Only the shared welcome instance itself gets the welcome layout
        return when {
            // Identity check rather than ==, because a data class copy with equal fields would
            // otherwise match too.
            fragmentData === YouOnboardingFragmentData.welcome -> {
                val binding = YouFragmentOnboardingWelcomeBinding.inflate(inflater)
                Coil.imageLoader(binding.youAppIcon.context).enqueue(
                    ImageRequest.Builder(binding.youAppIcon.context)
                        .data(R.drawable.you_normal)
                        .target(binding.youAppIcon)
                        .build()
                )
                Coil.imageLoader(binding.image.context).enqueue(
                    ImageRequest.Builder(binding.image.context)
                        .data(R.drawable.you_onboarding_welcome)
                        .target(binding.image)
                        .build()
                )
                binding.root
            }
            else -> {
                val binding = YouFragmentOnboardingGenericBinding.inflate(inflater)
                // Generic pages need real resource ids for title, body, image and imageTopMargin.
                binding.title.text = getString(fragmentData.title)
                binding.body.text = getString(fragmentData.body)
                Coil.imageLoader(binding.image.context).enqueue(
                    ImageRequest.Builder(binding.image.context)
                        .data(fragmentData.image)
                        .target(binding.image)
                        .build()
                )

                // The cast requires the image to sit directly in a ConstraintLayout. The new
                // margin only takes effect once the params are assigned back.
                val params = (binding.image.layoutParams as ConstraintLayout.LayoutParams)
                params.topMargin = getDimenInPx(fragmentData.imageTopMargin, requireContext())

                binding.image.layoutParams = params
                binding.root
            }
        }
    }
}
