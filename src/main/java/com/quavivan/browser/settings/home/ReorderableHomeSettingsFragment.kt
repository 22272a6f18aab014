/*
 * Runs the home settings screen, where the user picks which screen the app opens on and toggles
 * frecent top sites. onCreateView inflates the view binding. onViewCreated then sets a Compose
 * action bar whose back action pops the navigation stack, restores the saved start choice into
 * three radio buttons, and wires each button and the switch to write straight to settings.
 */
package com.quavivan.browser.settings.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.ActionBar
import org.mozilla.fenix.databinding.ReorderableHomeSettingsBinding
import org.mozilla.fenix.ext.hideToolbar
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.utils.Settings.StartLocation

class ReorderableHomeSettingsFragment : Fragment() {

    private var _binding: ReorderableHomeSettingsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ReorderableHomeSettingsBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideToolbar()
        val settings = requireContext().settings

        binding.actionBar.setContent {
            ActionBar(
                title = stringResource(id = R.string.preferences_home_2),
                onBack = { findNavController().popBackStack() },
            )
        }

        // Keeps the three radio buttons and three boolean settings in step. Only the flags
        // matching startLocation become true and the rest become false. For example, LastTab
        // checks lastTab, sets alwaysOpenTheLastTabWhenOpeningTheApp true and sets the other two
        // false.
        fun setRadioGroup(startLocation: StartLocation) {
            binding.homepage.isChecked = startLocation == StartLocation.Homepage
            settings.alwaysOpenTheHomepageWhenOpeningTheApp =
                startLocation == StartLocation.Homepage

            binding.lastTab.isChecked = startLocation == StartLocation.LastTab
            settings.alwaysOpenTheLastTabWhenOpeningTheApp = startLocation == StartLocation.LastTab

            binding.homepageAfterFourHours.isChecked =
                startLocation == StartLocation.HomepageAfterFourHours
            settings.openHomepageAfterFourHoursOfInactivity =
                startLocation == StartLocation.HomepageAfterFourHours

            // The ordinal is what the lookup through StartLocation.map reads back when the screen
            // next opens.
            settings.startLocation = startLocation.ordinal
        }

        // An unknown stored value falls back to the four-hour option.
        val startLocation = StartLocation.map[settings.startLocation]
            ?: StartLocation.HomepageAfterFourHours

        // Calling this on load also rewrites the settings, so an unknown stored value is saved as
        // the four-hour option.
        setRadioGroup(startLocation = startLocation)

        binding.homepage.setOnClickListener { setRadioGroup(StartLocation.Homepage) }
        binding.lastTab.setOnClickListener { setRadioGroup(StartLocation.LastTab) }
        binding.homepageAfterFourHours.setOnClickListener {
            setRadioGroup(StartLocation.HomepageAfterFourHours)
        }

        binding.frecentTopSitesSwitch.apply {
            val showTopFrecentSites = settings.showTopFrecentSites
            isChecked = showTopFrecentSites

            setOnCheckedChangeListener { _, isChecked ->
                if (settings.showTopFrecentSites != isChecked) {
                    settings.showTopFrecentSites = isChecked
                }
            }
        }
    }
}
