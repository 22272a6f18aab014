/*
 * Reads the tab table into a map from each group id to the ids of the tabs stored under it, which
 * pairs with the groups returned by TabGroupTable.
 */
package com.quavivan.browser.db

import android.database.sqlite.SQLiteDatabase

/**
 * 管理存储[com.quavivan.browser.tabstray.data.YouTab]数据
 */
object TabTable {

    /**
     * 获取table中保存的所有每个[com.quavivan.browser.tabstray.data.TabGroup]中包含的
     * [com.quavivan.browser.tabstray.data.YouTab]的id
     */
    fun SQLiteDatabase.getAllTabs(): LinkedHashMap<String, ArrayList<String>> {
        val db = this
        val query = db.query(
            "tab",
            null,
            null,
            null,
            null,
            null,
            null
        )
        // LinkedHashMap keeps groups in the order they first appear among the query's rows, and
        // tab ids keep row order within a group. An empty table yields an empty map.
        val ret = linkedMapOf<String, ArrayList<String>>()
        while (query.moveToNext()) {
            val groupId = query.getString(query.getColumnIndexOrThrow("group_id"))
            // tab_id is declared integer in the schema but read with getString, so the ids come
            // back as strings.
            val tabId = query.getString(query.getColumnIndexOrThrow("tab_id"))

            var list = ret[groupId]
            if (list == null) {
                list = arrayListOf()
                ret[groupId] = list
            }
            list.add(tabId)
        }
        query.close()
        return ret
    }
}
