/*
 * Defines the SQLite file at schema version 4 behind the addon, tabGroup and tab tables that
 * AddonTable, TabGroupTable and TabTable read and write. Every access in those objects goes by
 * column name, so the names declared here must match their strings.
 */
package com.quavivan.browser.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * SQLiteOpenHelper calls onCreate for a new file, and calls onUpgrade or onDowngrade when the
 * file's stored version differs from 4.
 */
class YouDatabase(context: Context) : SQLiteOpenHelper(context, "YouDatabase.db", null, 4) {

    override fun onCreate(db: SQLiteDatabase) {
        // "_id integer primary key" aliases SQLite's rowid, so each insert gets an id
        // automatically. The boolean columns hold the 1/0 integers that ContentValues writes for
        // Kotlin Booleans.
        db.execSQL(
            "create table if not exists addon ("
                    + "_id integer primary key,"
                    + "addon_id text,"
                    + "author_ids text,"
                    + "author_names text,"
                    + "author_urls text,"
                    + "author_usernames text,"
                    + "categories text,"
                    + "download_id text,"
                    + "download_url text,"
                    + "addon_version text,"
                    + "permissions text,"
                    + "locale text,"
                    + "translatable_name text,"
                    + "translatable_name_default text,"
                    + "translatable_description text,"
                    + "translatable_description_default text,"
                    + "translatable_summary text,"
                    + "translatable_summary_default text,"
                    + "icon_url text,"
                    + "site_url text,"
                    + "rating_average real,"
                    + "review_count integer,"
                    + "created text,"
                    + "updated text,"
                    + "install_state_id text,"
                    + "install_state_version text,"
                    + "install_state_options_url text,"
                    + "install_state_options_new_tab boolean,"
                    + "install_state_enabled boolean,"
                    + "install_state_supported boolean,"
                    + "install_state_disabled_as_unsupported boolean,"
                    + "install_state_private_allowed boolean,"
                    + "default_locale text"
                    + ");"
        )

        db.execSQL(
            "create table if not exists tabGroup ("
                    + "_id integer primary key,"
                    + "group_id text,"
                    + "group_type integer,"
                    + "private_group boolean"
                    + ");"
        )

        // Each row links one tab to a group through group_id, so a group with several tabs takes
        // several rows.
        db.execSQL(
            "create table if not exists tab ("
                    + "_id integer primary key,"
                    + "group_id text,"
                    + "tab_id integer"
                    + ");"
        )
    }

    /**
     * Upgrade only reruns onCreate. Because each statement uses "if not exists", tables missing
     * from an older file are created, while existing tables keep their columns and rows.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade. As in
     * onUpgrade, only missing tables are created.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }
}
