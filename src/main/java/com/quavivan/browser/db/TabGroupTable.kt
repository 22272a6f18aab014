/*
 * Persists tab groups as rows of the tabGroup table, each holding a group id, a numeric group type
 * and a private flag. insertTabGroup maps each TabGroup subclass to a TabGroupType and stores its
 * ordinal. getAllTabGroups reads every row back into a TabGroupData, resolving the number through
 * TabGroupType.cache. Only the id, type and privacy of a group are kept here; the tab ids inside
 * each group are read from the tab table by TabTable.
 */
package com.quavivan.browser.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.quavivan.browser.tabstray.data.InactiveGroup
import com.quavivan.browser.tabstray.data.QueryGroup
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabGroupType
import com.quavivan.browser.tabstray.data.UserGroup

/**
 * 管理存储[com.quavivan.browser.tabstray.data.TabGroup]数据
 */
object TabGroupTable {
    /**
     * 把[com.quavivan.browser.tabstray.data.TabGroup]数据转换为一个内部类
     * [com.quavivan.browser.db.TabGroupTable.TabGroupData]
     */
    data class TabGroupData(
        val id: String,
        val type: TabGroupType,
        val `private`: Boolean
    )

    /**
     * 获取table中保存的所有[com.quavivan.browser.tabstray.data.TabGroup]数据
     */
    fun SQLiteDatabase.getAllTabGroups(): ArrayList<TabGroupData> {
        val db = this
        val query = db.query(
            "tabGroup",
            null,
            null,
            null,
            null,
            null,
            null
        )
        val groupIds = arrayListOf<TabGroupData>()
        while (query.moveToNext()) {
            val groupId = query.getString(query.getColumnIndexOrThrow("group_id"))
            val type = query.getInt(query.getColumnIndexOrThrow("group_type"))
            // The stored number is resolved through TabGroupType.cache. If that lookup throws or
            // yields null, the row is skipped rather than failing the whole read.
            val group: TabGroupData? = try {
                TabGroupType.cache[type]
            } catch (e: Exception) {
                null
            }?.let {
                // The private flag was written as 1 or 0, and a nonzero value reads as true.
                val isPrivate = query.getInt(query.getColumnIndexOrThrow("private_group")) != 0
                TabGroupData(groupId, it, isPrivate)
            }
            group?.let { groupIds.add(it) }
        }
        query.close()
        return groupIds
    }

    /**
     * 把内存中[com.quavivan.browser.tabstray.data.TabGroup]数据存储进表中
     */
    fun SQLiteDatabase.insertTabGroup(group: TabGroup, isPrivate: Boolean) {
        val values = ContentValues()

        values.put("group_id", group.id)
        // This when is an expression with no else branch, so it compiles only while these three
        // cases cover every TabGroup. A new group kind must be mapped here.
        val type = when(group) {
            is InactiveGroup -> TabGroupType.Inactive
            is UserGroup -> TabGroupType.User
            is QueryGroup -> TabGroupType.Query
        }
        // getAllTabGroups resolves this ordinal, so reordering TabGroupType's constants would
        // change what already stored numbers mean.
        values.put("group_type", type.ordinal)
        values.put("private_group", isPrivate)

        this.insert(
            "tabGroup",
            null,
            values
        )
    }
}
