/*
 * Builds the prefs section of the GeckoView YAML config from the DNS-over-HTTPS settings and
 * writes it to app storage. Each flag turns into one indented network.trr line through
 * getConfigString. updateGeckoConfigString compares the flag tags kept in settings with the
 * current flags. When they differ, or the custom provider has changed, it stores new tags and
 * rewrites the file.
 */
package com.quavivan.browser.geckoconfig

import android.content.Context

import java.io.File
import java.io.FileOutputStream

import org.mozilla.fenix.ext.settings

/** Provide geckoview config.
 * Written to the `geckoview-config.yml` file */
object GeckoConfig {
    /**
     * The tag from string() is what the settings keep, so a change of flag can be seen. The
     * interface is sealed, so the when in getConfigString needs no else branch.
     */
    sealed interface ConfigFlag {
        fun string(): String
    }

    /**
     * value is written as the pref number, e.g. First gives "network.trr.mode: 2".
     */
    enum class DoHMode(val value: Int) : ConfigFlag {
        Off(0), First(2), Only(3);

        override fun string(): String = "DoHMode|$name"
    }

    enum class DoHProvider(val url: String) : ConfigFlag {
        Cloudflare("https://cloudflare-dns.com/dns-query"),
        CloudflareSecurity("https://security.cloudflare-dns.com/dns-query"),
        CloudflareFamily("https://family.cloudflare-dns.com/dns-query"),
        Mozilla("https://mozilla.cloudflare-dns.com/dns-query"),
        OpenDNS("https://doh.opendns.com/dns-query"),
        Quad9("https://dns.quad9.net/dns-query"),
        LibreDNS("https://doh.libredns.gr/dns-query"),
        /**
         * The empty url is never written; getConfigString reads the custom address from settings
         * instead.
         */
        Custom("");

        override fun string(): String = "DoHProvider|$name"
    }

    /**
     * Lines are indented two spaces so they nest under the "prefs:" key that updateConfigFile
     * writes first.
     */
    fun getConfigString(context: Context, flag: ConfigFlag): String = when (flag) {
        is DoHMode -> "  network.trr.mode: ${flag.value}\n"
        is DoHProvider -> "  network.trr.uri: ${if (flag == DoHProvider.Custom) context.settings()._dnsOverHttpsCustomProvider else flag.url}\n"
    }

    /** Writes the flags to the config file when [restart] is set or the file is new.
     * Returns the path of the config file. */
    fun updateConfigFile(context: Context, flags: List<ConfigFlag>, restart: Boolean): String {
        val configFile = File(context.filesDir.absolutePath + "/" + "geckoview-config.yml")
        // createNewFile is true only when the file did not exist, so without restart an existing
        // file is kept unchanged.
        if (restart || configFile.createNewFile()) {
            FileOutputStream(configFile).use {
                it.bufferedWriter().use {
                    it.write("prefs:\n")
                    for (flag in flags)
                        it.write(getConfigString(context, flag))
                }
            }
        }
        // The path is returned whether or not the file was written.
        return configFile.absolutePath
    }

    fun updateGeckoConfigString(context: Context) {
        val settings = context.settings()
        val configFlags = listOf(settings.dnsOverHttps, settings.dnsOverHttpsProvider)
        val currentConfigString = settings.geckoViewConfig
        // This is false when no earlier custom provider was saved, because the null case falls
        // back to false.
        val customDoHProviderRestart = settings.dnsOverHttpsProvider == DoHProvider.Custom
                && settings.lastDnsOverHttpsCustomProvider?.let { lastDnsOverHttpsCustomProvider -> lastDnsOverHttpsCustomProvider != settings._dnsOverHttpsCustomProvider } ?: false
        if (!currentConfigString.containsAll(configFlags) || customDoHProviderRestart) {
            // Recreate geckoview config
            settings._geckoViewConfig = configFlags.joinToString(",", transform = { it.string() })
            // Create config file
            updateConfigFile(context, configFlags, restart = true)
            // Update stored custom provider
            if (customDoHProviderRestart)
                // Saving the current custom address means the next call sees no change and skips
                // the rewrite.
                settings.lastDnsOverHttpsCustomProvider = settings._dnsOverHttpsCustomProvider
        }
    }
}
