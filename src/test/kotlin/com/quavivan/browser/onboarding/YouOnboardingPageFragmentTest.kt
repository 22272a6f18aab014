/*
 * Adds a page fragment made by YouOnboardingPagerAdapter to a running activity, recreates that
 * activity, and reads the title view of the fragment that comes back under the same tag. The
 * adapter is built on a host fragment that is committed to the activity first. The page's fragment
 * object is therefore not the one that was created, and its title comes only from what was saved
 * across the re-creation.
 */
package com.quavivan.browser.onboarding

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quavivan.browser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An onboarding page the system re-creates shows its own title again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class YouOnboardingPageFragmentTest {
    @Test
    fun recreatedPageShowsItsOwnTitle() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = Fragment()
        controller.get().supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val adapter = YouOnboardingPagerAdapter(host).apply {
            // Two pages are listed so that index 1 asks for the second page, not the welcome page.
            fragmentParameters += YouOnboardingFragmentData.welcome
            fragmentParameters += YouOnboardingFragmentData(
                title = R.string.you_onboarding_revamp_browser_title,
                body = R.string.you_onboarding_revamp_browser_description,
                image = R.drawable.onboarding_1,
                imageTopMargin = R.dimen.you_onboarding_indicator_size,
            )
        }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, adapter.createFragment(1), "page").commitNow()

        // recreate destroys the activity and builds a new one from saved state, and the fragment
        // manager rebuilds the page from it.
        controller.recreate()

        // controller.get() now returns the new activity instance, so the lookup sees the restored
        // fragment.
        val page = controller.get().supportFragmentManager.findFragmentByTag("page")!!
        val title = page.requireView().findViewById<TextView>(R.id.title)
        // The ?. chain turns a missing title view into null, which the string comparison then
        // rejects.
        assertEquals(
            controller.get().getString(R.string.you_onboarding_revamp_browser_title),
            title?.text?.toString(),
        )
    }
}
