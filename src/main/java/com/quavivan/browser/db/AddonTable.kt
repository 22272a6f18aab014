/*
 * Converts add-ons between the Addon model and rows of the addon table. insertAddon writes one
 * row, and Cursor.toAddon rebuilds an Addon from the row the cursor is on. List fields such as
 * authors, categories and permissions are flattened into comma-joined text and split again on
 * read. Authors are spread across four parallel columns and matched by position. Localized text is
 * kept for at most two locales: the device language at insert time, saved in the locale column,
 * and the add-on's default locale when it differs. Rating and installed state are written only
 * when present, and on read their NULL columns turn back into null objects.
 */
package com.quavivan.browser.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import mozilla.components.feature.addons.Addon
import mozilla.components.feature.addons.Addon.Author
import mozilla.components.feature.addons.Addon.InstalledState
import mozilla.components.feature.addons.Addon.Rating
import java.util.Locale

/**
 * 管理[Addon]数据
 */
object AddonTable {
    // 插入一个扩展
    fun SQLiteDatabase.insertAddon(addon: Addon): Long {
        val values = ContentValues()
        // Only the language part of the default Locale is kept, for example "de" on a German
        // device. A defaultLocale that carries a region, such as "en-US", can therefore never
        // equal this value.
        val locale = Locale.getDefault().language
        // Decides whether the *_default columns are filled. When the two locales match, those
        // columns stay NULL, and toAddon reads them only when the stored locale and default_locale
        // differ.
        val isEqualLocale: Boolean = locale == addon.defaultLocale

        values.put("addon_id", addon.id)
        // The four author columns are parallel, so author i sits at position i of each list. For
        // example, two authors give ids "a,b" and names "Ann,Bo", which toAddon pairs back by
        // index. With no authors, each column holds an empty string.
        values.put("author_ids", addon.authors.joinToString(",") { it.id })
        values.put("author_names", addon.authors.joinToString(",") { it.name })
        values.put("author_urls", addon.authors.joinToString(",") { it.url })
        values.put("author_usernames", addon.authors.joinToString(",") { it.username })

        values.put("categories", addon.categories.joinToString(","))
        values.put("download_id", addon.downloadId)
        values.put("download_url", addon.downloadUrl)

        values.put("addon_version", addon.version)
        values.put("permissions", addon.permissions.joinToString(","))
        values.put("locale", locale)
        // Looks up the text for the device language. If the add-on has none, the column is stored
        // as NULL and toAddon leaves that key out of the map.
        values.put("translatable_name", addon.translatableName[locale])
        // Example: with device "de" and defaultLocale "en", translatable_name gets
        // translatableName["de"] and translatable_name_default gets translatableName["en"]. The
        // description and summary pairs below follow the same rule.
        values.put(
            "translatable_name_default",
            if (!isEqualLocale) addon.translatableName[addon.defaultLocale] else null
        )

        values.put("translatable_description", addon.translatableDescription[locale])
        values.put(
            "translatable_description_default",
            if (!isEqualLocale) addon.translatableDescription[addon.defaultLocale] else null
        )

        values.put("translatable_summary", addon.translatableSummary[locale])
        values.put(
            "translatable_summary_default",
            if (!isEqualLocale) addon.translatableSummary[addon.defaultLocale] else null
        )

        values.put("icon_url", addon.iconUrl)
        values.put("site_url", addon.siteUrl)

        // The rating columns are omitted when there is no rating, so they stay NULL and toAddon
        // yields a null Rating.
        addon.rating?.run {
            values.put("rating_average", average)
            values.put("review_count", reviews)
        }

        values.put("created", addon.createdAt)
        values.put("updated", addon.updatedAt)

        // Every install_state_* column stays NULL for an add-on without installed state. The
        // Boolean flags are written as 1 or 0.
        addon.installedState?.run {
            values.put("install_state_id", id)
            values.put("install_state_version", version)
            values.put("install_state_options_url", optionsPageUrl)
            values.put("install_state_options_new_tab", openOptionsPageInTab)
            values.put("install_state_enabled", enabled)
            values.put("install_state_supported", supported)
            values.put("install_state_disabled_as_unsupported", disabledAsUnsupported)
            values.put("install_state_private_allowed", allowedInPrivateBrowsing)
        }

        values.put("default_locale", addon.defaultLocale)

        // Returns the new row id, or -1 if SQLiteDatabase.insert fails. No existing row with the
        // same addon_id is looked for, so inserting the same add-on twice stores two rows.
        return this.insert("addon", null, values)
    }

    // 把addon表中的一行转换为Addon对象
    fun Cursor.toAddon(): Addon {
        // Reads the cursor's current row, so the caller must already have moved the cursor onto a
        // row. Every column is found by name, and getColumnIndexOrThrow throws if the cursor lacks
        // it.
        val addonId = getString(getColumnIndexOrThrow("addon_id"))

        val authorIdsArray =
            getString(getColumnIndexOrThrow("author_ids")).split(',')
        val authorNamesArray =
            getString(getColumnIndexOrThrow("author_names")).split(',')
        val authorUrlsArray =
            getString(getColumnIndexOrThrow("author_urls")).split(',')
        val authorUsernamesArray =
            getString(getColumnIndexOrThrow("author_usernames")).split(',')
        // If the four split lists differ in length, they cannot be paired by index, so no authors
        // are returned at all.
        val isNotEqualLenArray: Boolean =
            (authorIdsArray.size != authorNamesArray.size ||
                    authorIdsArray.size != authorUrlsArray.size ||
                    authorIdsArray.size != authorUsernamesArray.size)
        val authors: List<Author> = if (isNotEqualLenArray) listOf() else {
            var ret: MutableList<Author> = mutableListOf()
            // An empty author_ids string splits to one blank element ("" gives [""]). This check
            // turns that case into an empty list instead of one author with a blank id.
            if (authorIdsArray.size != 1 || authorIdsArray.first().isNotBlank()) {
                authorIdsArray.forEachIndexed { index, author ->
                    ret.add(
                        Author(
                            author,
                            authorNamesArray[index],
                            authorUrlsArray[index],
                            authorUsernamesArray[index]
                        )
                    )
                }
            }
            ret
        }

        // takeIf keeps an empty column from becoming [""]: "" gives an empty list, while "a,b"
        // gives [a, b]. Permissions below are read the same way.
        val categories =
            getString(getColumnIndexOrThrow("categories")).takeIf { it.isNotEmpty() }?.split(',') ?: listOf()
        val downloadId = getString(getColumnIndexOrThrow("download_id"))
        val downloadUrl = getString(getColumnIndexOrThrow("download_url"))

        val version = getString(getColumnIndexOrThrow("addon_version"))
        val permissions =
            getString(getColumnIndexOrThrow("permissions")).takeIf { it.isNotEmpty() }?.split(",") ?: listOf()

        // The maps are keyed by the locale saved at insert time, not the current device language,
        // so text read back stays under the language it was written for.
        val locale = getString(getColumnIndexOrThrow("locale"))
        val defaultLocale = getString(getColumnIndexOrThrow("default_locale"))
        val translatableName = mutableMapOf<String, String>()
        val translatableDescription = mutableMapOf<String, String>()
        val translatableSummary = mutableMapOf<String, String>()
        // 取name
        val nameIndex = getColumnIndexOrThrow("translatable_name")
        // Adds the entry only when the column holds a value, so a missing translation leaves the
        // key absent.
        getString(nameIndex)?.run {
            if (!isNull(nameIndex)) translatableName[locale] = this
        }
        // 取description
        val descriptionIndex = getColumnIndexOrThrow("translatable_description")
        getString(descriptionIndex)?.run {
            if (!isNull(descriptionIndex)) translatableDescription[locale] = this
        }
        // 取summary
        val summaryIndex = getColumnIndexOrThrow("translatable_summary")
        getString(summaryIndex)?.run {
            if (!isNull(summaryIndex)) translatableSummary[locale] = this
        }
        // 当默认语系和当前系统语系不同时，需要特殊处理
        if (defaultLocale != locale) {
            translatableName[defaultLocale] =
                getString(getColumnIndexOrThrow("translatable_name_default"))
            translatableDescription[defaultLocale] =
                getString(getColumnIndexOrThrow("translatable_description_default"))
            translatableSummary[defaultLocale] =
                getString(getColumnIndexOrThrow("translatable_summary_default"))
        }

        val icon = getString(getColumnIndexOrThrow("icon_url"))
        val url = getString(getColumnIndexOrThrow("site_url"))
        // A Rating is rebuilt only when both the average and the review count are non-NULL, which
        // matches insertAddon writing both or neither.
        val rating = getColumnIndexOrThrow("rating_average").run {
            if (isNull(this)) null else getFloat(this)
        }
        val reviews = getColumnIndexOrThrow("review_count").run {
            if (isNull(this)) null else getInt(this)
        }
        val ratingInfo: Rating? =
            if (rating == null || reviews == null) null else
                Rating(rating, reviews)

        val createdAt = getString(getColumnIndexOrThrow("created"))
        val updatedAt = getString(getColumnIndexOrThrow("updated"))

        val installedStateId =
            getString(getColumnIndexOrThrow("install_state_id"))
        val version1 =
            getString(getColumnIndexOrThrow("install_state_version"))
        val optionsPageUrl = getColumnIndexOrThrow("install_state_options_url")
            .run { if (isNull(this)) null else getString(this) }
        // The Boolean flags come back from their stored integers, and any nonzero value counts as
        // true.
        val openOptionsPageInTab =
            getColumnIndexOrThrow("install_state_options_new_tab")
                .run { getInt(this) != 0 }
        val enabledValue = getColumnIndexOrThrow("install_state_enabled")
            .run { getInt(this) != 0 }
        val supportedValue = getColumnIndexOrThrow("install_state_supported")
            .run { getInt(this) != 0 }
        val disabledAsUnsupportedValue =
            getColumnIndexOrThrow("install_state_disabled_as_unsupported")
                .run { getInt(this) != 0 }
        val privateBrowsingValue =
            getColumnIndexOrThrow("install_state_private_allowed")
                .run { getInt(this) != 0 }
        // Installed state is built only when both its id and version were stored; otherwise the
        // flags read above are discarded. The last argument is passed as null because it has no
        // column in the table.
        val installedState = if (installedStateId == null || version1 == null) null else InstalledState(
            installedStateId,
            version1,
            optionsPageUrl,
            openOptionsPageInTab,
            enabledValue,
            supportedValue,
            disabledAsUnsupportedValue,
            privateBrowsingValue,
            null
        )
        // The arguments are positional, so their order must stay in step with the Addon
        // constructor's parameters.
        return Addon(
            addonId,
            authors,
            categories,
            downloadId,
            downloadUrl,
            version,
            permissions,
            translatableName,
            translatableDescription,
            translatableSummary,
            icon, url, ratingInfo, createdAt,
            updatedAt, installedState, defaultLocale
        )
    }
}
