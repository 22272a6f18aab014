/*
 * Persists tab groups in a SQLite database and restores them, running every operation as a
 * coroutine on the IO dispatcher so callers return at once. save writes each group through
 * insertTabGroup plus one tab row per tab id. load reads all groups and tabs back, rebuilds typed
 * groups against the browser store, wipes both tables, then passes the normal and private lists to
 * a callback. clearTabs deletes one privacy class of groups or everything. Each call is launched
 * on its own, so calls made close together are not ordered against each other.
 */
package com.quavivan.browser.db.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.util.Log
import com.newrelic.agent.android.NewRelic
import com.quavivan.browser.db.TabGroupTable
import com.quavivan.browser.db.TabGroupTable.getAllTabGroups
import com.quavivan.browser.db.TabGroupTable.insertTabGroup
import com.quavivan.browser.db.TabTable.getAllTabs
import com.quavivan.browser.db.YouDatabase
import com.quavivan.browser.tabstray.data.InactiveGroup
import com.quavivan.browser.tabstray.data.QueryGroup
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabGroupType
import com.quavivan.browser.tabstray.data.UserGroup
import com.quavivan.browser.tabstray.getGroupTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.browser.state.store.BrowserStore

class TabGroupStorage(
    private val database: YouDatabase,
    private val browserStore: BrowserStore,
) {
    /**
     * Each public method launches into this scope and returns before the database work runs.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun clearTabs(privateGroup: Boolean?) {
        scope.launch {
            try {
                // The shared database stays open when the block ends, so overlapping calls can use it.
                database.writableDatabase.let {
                    // clearTabs(true) runs "delete from tabGroup where private_group = 1" and
                    // leaves tab rows in place. Only null empties both tables.
                    if (privateGroup != null) {
                        it.execSQL("delete from tabGroup where private_group = ${if (privateGroup) 1 else 0};")
                    } else {
                        it.execSQL("delete from tabGroup;")
                        it.execSQL("delete from tab;")
                    }
                }
            } catch (e: SQLiteException) {
                Log.e("You.com", "Unable to clear tabs from database!")
                NewRelic.recordHandledException(e)
            } catch (e: IllegalStateException) {
                Log.e("You.com", "Unable to open database to clear tabs!")
                NewRelic.recordHandledException(e)
            }
        }
    }

    fun load(onLoad: (List<TabGroup>, List<TabGroup>) -> Unit) {
        scope.launch {
            val normalGroups = mutableListOf<TabGroup>()
            val privateGroups = mutableListOf<TabGroup>()

            try {
                database.readableDatabase.let {
                    val tabGroups: List<TabGroupTable.TabGroupData> = it.getAllTabGroups()
                    val tabs = it.getAllTabs()

                    // A group with no tab rows still yields a group, built from an empty list via
                    // getOrDefault.
                    tabGroups.forEach { record ->
                        val data = tabs.getOrDefault(record.id, emptyList())
                        // The when covers every TabGroupType, so adding a type needs a new branch
                        // here. QueryGroup receives record.id as both its second and third
                        // argument.
                        val tabGroup = when (record.type) {
                            TabGroupType.Inactive -> InactiveGroup(
                                browserStore.getGroupTabs(data, record.private),
                                record.id,
                            )
                            TabGroupType.User -> UserGroup(
                                browserStore.getGroupTabs(data, record.private),
                                record.id,
                            )
                            TabGroupType.Query -> QueryGroup(
                                browserStore.getGroupTabs(data, record.private),
                                record.id,
                                record.id,
                            )
                        }
                        if (record.private) {
                            privateGroups.add(tabGroup)
                        } else {
                            normalGroups.add(tabGroup)
                        }
                    }
                }
                // after loading all data, remove it from storage
                database.writableDatabase.let {
                    it.execSQL("delete from tabGroup;")
                    it.execSQL("delete from tab;")
                }
            } catch (e: SQLiteException) {
                Log.e("You.com", "Unable to clear tabs from database!")
                NewRelic.recordHandledException(e)
            } catch (e: IllegalStateException) {
                Log.e("You.com", "Unable to open database to clear tabs!")
                NewRelic.recordHandledException(e)
            }

            // onLoad runs on an IO thread, even after a caught exception, so any UI work inside it
            // must move to the main thread.
            onLoad(normalGroups, privateGroups)
        }
    }

    fun save(normalGroups: List<TabGroup>, privateGroups: List<TabGroup>) {
        scope.launch {
            try {
                // save deletes no earlier rows itself. Running load or clearTabs first is what
                // keeps stale rows out.
                database.writableDatabase.let {
                    (privateGroups.map { Pair(it, true) } + normalGroups.map { Pair(it, false) }).forEach { (group, private) ->
                        it.insertTabGroup(group, private)
                        group.tabIds.forEach { tab ->
                            val values = ContentValues()
                            values.put("group_id", group.id)
                            values.put("tab_id", tab)
                            // SQLiteDatabase.insert reports a failed row by returning -1 rather
                            // than throwing, and that result is ignored here.
                            it.insert("tab", null, values)
                        }
                    }
                }
            } catch (e: SQLiteException) {
                Log.e("You.com", "Unable to save tabs to database!")
                NewRelic.recordHandledException(e)
            } catch (e: IllegalStateException) {
                Log.e("You.com", "Unable to open database to save tabs!")
                NewRelic.recordHandledException(e)
            }
        }
    }
}
