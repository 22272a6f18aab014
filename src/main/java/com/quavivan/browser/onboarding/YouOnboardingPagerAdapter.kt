package com.quavivan.browser.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class YouOnboardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val fragmentParameters = ArrayList<YouOnboardingFragmentData>()
    override fun getItemCount(): Int = fragmentParameters.size

    override fun createFragment(position: Int): Fragment =
        YouOnboardingPageFragment().apply {
            // Position indexes fragmentParameters directly, so fill the list before the pager
            // reads getItemCount.
            fragmentData = fragmentParameters[position]
            // Kept in the arguments too, so a page the system re-creates shows its own data again.
            if (fragmentData !== YouOnboardingFragmentData.welcome) {
                arguments = Bundle().apply { putIntArray(FRAGMENT_DATA_KEY, fragmentData.run { intArrayOf(title, body, image, imageTopMargin) }) }
            }
        }
}
