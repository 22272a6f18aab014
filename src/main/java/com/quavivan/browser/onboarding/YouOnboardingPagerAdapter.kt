package com.quavivan.browser.onboarding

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
        }
}
