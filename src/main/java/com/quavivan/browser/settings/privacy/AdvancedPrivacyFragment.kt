/*
 * Builds the advanced privacy settings screen and binds three switches, an HTTPS-only radio group
 * and the DNS over HTTPS controls straight to the app's Settings, so each tap writes its
 * preference at once. DNS mode and provider changes also call GeckoConfig.updateGeckoConfigString.
 * Custom provider text is held in customProvider and written to settings only in onPause or when
 * the toolbar back action runs. onCreateView takes a snapshot of the DNS settings, and onResume
 * routes the toolbar back button through a check against that snapshot that can offer to restart
 * the app.
 */
package com.quavivan.browser.settings.privacy

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.quavivan.browser.R
import com.quavivan.browser.geckoconfig.GeckoConfig
import com.quavivan.browser.utils.getActivity

import mozilla.components.concept.engine.Engine

import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.NavHostActivity
import org.mozilla.fenix.databinding.AdvancedPrivacyPreferencesBinding
import org.mozilla.fenix.ext.setNavigationIcon
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.utils.Settings

class AdvancedPrivacyFragment : Fragment() {

    /**
     * Custom provider text typed since the last save, where null means nothing is pending. It is
     * reset to null after each write, so onPause and the back action don't apply the same value
     * twice.
     */
    var customProvider: String? = null

    /**
     * Snapshot of DNS mode, provider and custom provider that the back handler compares against.
     * Being lateinit, it must be set by onCreateView before the back handler from onResume reads
     * it.
     */
    lateinit var initialDnsSettings: DnsSettings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdvancedPrivacyPreferencesBinding.inflate(inflater)
        val context = requireContext()
        val appContext = context.applicationContext
        val settings = context.settings()

        // Taken before any listener runs, so it holds the values stored when the screen opened,
        // even though later radio clicks write dnsOverHttps through setDnsRadioGroup.
        initialDnsSettings = DnsSettings(
            mode = settings.dnsOverHttps,
            provider = settings.dnsOverHttpsProvider,
            customProvider = settings._dnsOverHttpsCustomProvider
        )

        // Each switch gets its title and description resources plus the stored value, and its
        // callback writes the new state straight to settings.
        binding.notificationsSwitch.initialize(
            R.string.you_settings_privacy_onesignal_switch,
            R.string.you_settings_privacy_onesignal_switch_description,
            settings.onesignalEnabled
        ) {
            settings.onesignalEnabled = it
        }

        binding.webContentSwitch.initialize(
            R.string.you_settings_privacy_web_fonts,
            R.string.you_settings_privacy_web_fonts_description,
            settings.blockWebFonts
        ) {
            settings.blockWebFonts = it
        }

        binding.blockDangerousSitesSwitch.initialize(
            R.string.you_settings_privacy_block_dangerous_deceptive,
            R.string.you_settings_privacy_block_dangerous_deceptive_description,
            settings.blockDangerousAndDeceptive
        ) {
            settings.blockDangerousAndDeceptive = it
        }

        // This local wrapper binds binding and settings, so the click listeners pass only the
        // mode. The call inside resolves to the companion function because its parameter list
        // differs.
        fun setHttpsRadioGroup(mode: Engine.HttpsOnlyMode) {
            setHttpsRadioGroup(binding, settings, mode)
        }

        // The stored mode is an enum name string, and enumValueOf throws IllegalArgumentException
        // if it matches no Engine.HttpsOnlyMode constant. This first call also rewrites the three
        // per-mode flags to match.
        setHttpsRadioGroup(enumValueOf<Engine.HttpsOnlyMode>(settings.httpsOnly))
        binding.httpsNever.setOnClickListener { setHttpsRadioGroup(Engine.HttpsOnlyMode.DISABLED) }
        binding.httpsPrivate.setOnClickListener { setHttpsRadioGroup(Engine.HttpsOnlyMode.ENABLED_PRIVATE_ONLY) }
        binding.httpsAlways.setOnClickListener { setHttpsRadioGroup(Engine.HttpsOnlyMode.ENABLED) }

        // These values are read once and drive only the initial visibility. Later changes go
        // through setDnsRadioGroup and the spinner listener.
        val dnsOverHttpsMode = settings.dnsOverHttps
        val dnsOverHttpsProvider = settings.dnsOverHttpsProvider
        val dnsOverHttpsActive = dnsOverHttpsMode != GeckoConfig.DoHMode.Off
        val isCustomDnsProvider = dnsOverHttpsProvider == GeckoConfig.DoHProvider.Custom

        setProviderVisibility(binding, dnsOverHttpsActive)
        // Shown only when DoH is not Off and the provider is Custom. For example, mode First with
        // Custom shows the box, and mode Off with Custom hides it.
        binding.dnsCustomProviderTextBox.visibility =
            if (dnsOverHttpsActive && isCustomDnsProvider) View.VISIBLE else View.GONE

        // Initialising the group also writes the same mode back and calls updateGeckoConfigString
        // once.
        setDnsRadioGroup(binding, appContext, dnsOverHttpsMode)

        // Both the radio button and its label select the mode, so a tap on the text works as well.
        binding.dnsOff.setOnClickListener { setDnsRadioGroup(binding, appContext, GeckoConfig.DoHMode.Off) }
        binding.dnsOffLabel.setOnClickListener { setDnsRadioGroup(binding, appContext, GeckoConfig.DoHMode.Off) }

        binding.dnsFirst.setOnClickListener { setDnsRadioGroup(binding, appContext, GeckoConfig.DoHMode.First) }
        binding.dnsFirstLabel.setOnClickListener { setDnsRadioGroup(binding, appContext, GeckoConfig.DoHMode.First) }

        binding.dnsOnly.setOnClickListener { setDnsRadioGroup(binding, appContext, GeckoConfig.DoHMode.Only) }
        binding.dnsOnlyLabel.setOnClickListener { setDnsRadioGroup(binding, appContext, GeckoConfig.DoHMode.Only) }

        setProviderVisibility(binding, dnsOverHttpsActive)

        // Entries are the enum constant names in declaration order, so a list position equals the
        // constant's ordinal and a name maps back with valueOf.
        val providers = GeckoConfig.DoHProvider.values()
        val entries = providers.map { it.name }

        val providerAdapter = object : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, entries) {
            // Puts the item string into text1 of a recycled or freshly inflated
            // simple_spinner_item, using an empty string for a null item.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = getItem(position)
                val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false)
                view.findViewById<TextView>(android.R.id.text1)!!.text = item ?: ""
                return view
            }
        }

        providerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.dnsProviderSelector.apply {
            adapter = providerAdapter
            // Preselects the stored provider, whose index in values() is its ordinal.
            setSelection(providers.indexOf(settings.dnsOverHttpsProvider))

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The spinner also calls this after the initial setSelection, so it runs once at
                // layout. The equality check skips rewriting an unchanged provider, but the config
                // update still runs every time.
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    val selected = parent.getItemAtPosition(position) as String
                    // Names come from the enum, so valueOf normally succeeds; on an exception the
                    // stored provider is kept.
                    val newProvider = try {
                        GeckoConfig.DoHProvider.valueOf(selected)
                    } catch (e: Exception) {
                        settings.dnsOverHttpsProvider
                    }

                    if (newProvider != settings.dnsOverHttpsProvider) {
                        settings.dnsOverHttpsProvider = newProvider
                    }

                    binding.dnsCustomProviderTextBox.visibility =
                        if (newProvider == GeckoConfig.DoHProvider.Custom) View.VISIBLE else View.GONE
                    GeckoConfig.updateGeckoConfigString(context)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // Restores the stored provider when the selection is cleared.
                    binding.dnsProviderSelector.setSelection(providers.indexOf(settings.dnsOverHttpsProvider))
                }
            }
        }

        binding.dnsCustomProviderTextBox.apply {
            // Shows the stored custom provider, and edits only update customProvider until it is
            // saved.
            setText(settings._dnsOverHttpsCustomProvider)
            visibility = if (dnsOverHttpsActive && isCustomDnsProvider) View.VISIBLE else View.GONE

            // The typed provider is only stored on pause or when navigating back.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable gives null, which leaves nothing pending.
                    customProvider = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        return binding.root
    }

    override fun onPause() {
        val context = requireContext()
        val settings = context.settings()

        // The old custom value moves to lastDnsOverHttpsCustomProvider before being overwritten,
        // so one previous value is kept.
        customProvider?.let {
            settings.lastDnsOverHttpsCustomProvider = settings._dnsOverHttpsCustomProvider
            settings._dnsOverHttpsCustomProvider = it
            customProvider = null
        }

        // Update the GeckoRuntime DNS Over HTTPS provider, if needed
        GeckoConfig.updateGeckoConfigString(context)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val title = getString(R.string.you_settings_privacy_advanced_toolbar_title)

        // Takes the real back navigation as a continuation and calls it directly or from the
        // dialog's decline button. It first flushes any pending custom text the same way onPause
        // does.
        val onBackPressed: (() -> Unit) -> Unit = { proceedBack ->
            customProvider?.let {
                val settings = context.settings()
                settings.lastDnsOverHttpsCustomProvider = settings._dnsOverHttpsCustomProvider
                settings._dnsOverHttpsCustomProvider = it
                customProvider = null
                // Update the GeckoRuntime DNS Over HTTPS provider, if needed
                GeckoConfig.updateGeckoConfigString(context)
            }

            val settings = context.settings()
            val activeMode = settings.dnsOverHttps
            val currentProvider = settings.dnsOverHttpsProvider
            val currentCustomProvider = settings._dnsOverHttpsCustomProvider

            val initial = initialDnsSettings

            val isDnsSettingChanged = if (currentProvider == GeckoConfig.DoHProvider.Custom) {
                // With a Custom provider the custom text counts too. Initial (First, Custom, "a")
                // against current (First, Custom, "b") is a change, while with any other provider
                // a changed custom text alone is ignored.
                activeMode != initial.mode || currentProvider != initial.provider || currentCustomProvider != initial.customProvider
            } else {
                activeMode != initial.mode || currentProvider != initial.provider
            }

            // Only show alert when DnsSettings have changed.
            if (isDnsSettingChanged) {
                // Accept restarts the app and decline continues back navigation. If the dialog is
                // dismissed any other way, neither runs and the screen stays open.
                AlertDialog.Builder(context).apply {
                    setMessage(R.string.you_settings_privacy_dns_change_message)
                    setPositiveButton(R.string.you_settings_privacy_dns_change_button_accept) { dialog, _ ->
                        dialog?.cancel()

                        // Restart the app
                        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
                            intent.component?.let {
                                // makeRestartActivityTask builds an intent that clears the task
                                // and starts the launcher activity at its root, and the process
                                // then exits with status 0 so the app starts again in a new
                                // process. If the launch intent or its component is null, nothing
                                // follows the cancel.
                                val mainIntent = Intent.makeRestartActivityTask(it)
                                mainIntent?.let {
                                    context.startActivity(it)
                                    Runtime.getRuntime().exit(0)
                                }
                            }
                        }
                    }
                    setNegativeButton(R.string.you_settings_privacy_dns_change_button_decline) { dialog, _ ->
                        dialog?.cancel()
                        proceedBack()
                    }
                    create().show()
                }
            } else {
                proceedBack()
            }
        }

        val activity = requireActivity() as AppCompatActivity
        activity.title = title
        activity.setNavigationIcon()
        // The activity must implement NavHostActivity, or this cast throws ClassCastException.
        val actionBar = (activity as NavHostActivity).getSupportActionBarAndInflateIfNecessary()
        // Only when this resolves to HomeActivity is the toolbar back button routed through the
        // DNS change check. Otherwise no listener is set here.
        val homeActivity = getActivity(activity) as? HomeActivity

        if (homeActivity != null) {
            homeActivity.navigationToolbar.setNavigationOnClickListener {
                onBackPressed { homeActivity.onBackPressed() }
            }
        }
        actionBar.show()
    }

    /**
     * Holds the snapshot taken in onCreateView, and the back handler compares its fields one by
     * one.
     */
    data class DnsSettings(
        val mode: GeckoConfig.DoHMode,
        val provider: GeckoConfig.DoHProvider,
        val customProvider: String
    )

    companion object {
        /**
         * Maps a mode to one checked button and stores the three boolean flags plus the mode name;
         * ENABLED_PRIVATE_ONLY, for example, gives (false, true, false). Any other mode clears all
         * three buttons and flags but still stores its name.
         */
        fun setHttpsRadioGroup(binding: AdvancedPrivacyPreferencesBinding, settings: Settings, mode: Engine.HttpsOnlyMode) {
            val (never, private, always) = when (mode) {
                Engine.HttpsOnlyMode.DISABLED -> Triple(true, false, false)
                Engine.HttpsOnlyMode.ENABLED_PRIVATE_ONLY -> Triple(false, true, false)
                Engine.HttpsOnlyMode.ENABLED -> Triple(false, false, true)
                else -> Triple(false, false, false)
            }

            binding.httpsNever.isChecked = never
            settings.httpsOnlyNever = never
            binding.httpsPrivate.isChecked = private
            settings.httpsOnlyPrivate = private
            binding.httpsAlways.isChecked = always
            settings.httpsOnlyAlways = always
            settings.httpsOnly = mode.name
        }

        /**
         * Label and spinner share one visibility, and GONE removes them from the layout rather
         * than only hiding them.
         */
        fun setProviderVisibility(binding: AdvancedPrivacyPreferencesBinding, visible: Boolean) {
            val visibility = if (visible) View.VISIBLE else View.GONE
            binding.dnsProviderLabel.visibility = visibility
            binding.dnsProviderSelector.visibility = visibility
        }

        /**
         * Checks one of the Off, First and Only buttons, stores the mode, hides the provider
         * spinner only for Off, and shows the custom box only when the mode is not Off and the
         * provider is Custom. A mode outside these three leaves every button unchecked yet counts
         * as not Off, so the spinner shows. It ends by calling updateGeckoConfigString with the
         * new settings in place.
         */
        fun setDnsRadioGroup(binding: AdvancedPrivacyPreferencesBinding, context: Context, mode: GeckoConfig.DoHMode) {
            val settings = context.settings()
            val (off, first, only) = when (mode) {
                GeckoConfig.DoHMode.Off -> Triple(true, false, false)
                GeckoConfig.DoHMode.First -> Triple(false, true, false)
                GeckoConfig.DoHMode.Only -> Triple(false, false, true)
                else -> Triple(false, false, false)
            }

            binding.dnsOff.isChecked = off
            binding.dnsFirst.isChecked = first
            binding.dnsOnly.isChecked = only
            settings.dnsOverHttps = mode
            setProviderVisibility(binding, !off)

            val isCustomDnsProvider = settings.dnsOverHttpsProvider == GeckoConfig.DoHProvider.Custom
            val visibility = if (!off && isCustomDnsProvider) View.VISIBLE else View.GONE
            binding.dnsCustomProviderTextBox.visibility = visibility
            GeckoConfig.updateGeckoConfigString(context)
        }
    }
}
