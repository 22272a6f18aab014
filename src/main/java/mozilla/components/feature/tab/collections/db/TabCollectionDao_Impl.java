/*
 * Reads and writes tab collections through Room. Inserts and updates each run in their own
 * transaction on the calling thread. getTabCollections returns a flow that reruns the collection
 * query whenever the tabs or tab_collections table changes. The relation fetch at the end attaches
 * tab rows to collection ids by filling the lists in a LongSparseArray supplied by the query
 * callable, and it splits large key sets into batches.
 */
package mozilla.components.feature.tab.collections.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.compose.ui.text.input.EditProcessor$generateBatchErrorMessage$1$1$$ExternalSyntheticOutline0;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;

import kotlinx.coroutines.flow.SafeFlow;

public final class TabCollectionDao_Impl implements TabCollectionDao {
    public final RoomDatabase __db;
    public final TabCollectionDao_Impl$1 __insertionAdapterOfTabCollectionEntity;
    public final TabCollectionDao_Impl$3 __updateAdapterOfTabCollectionEntity;

    public TabCollectionDao_Impl(TabCollectionDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTabCollectionEntity = new TabCollectionDao_Impl$1(__db);
        // The deletion adapter is created but not kept.
        new TabCollectionDao_Impl$2(__db);
        this.__updateAdapterOfTabCollectionEntity = new TabCollectionDao_Impl$3(__db);
    }

    @Override // mozilla.components.feature.tab.collections.db.TabCollectionDao
    public final long insertTabCollection(final TabCollectionEntity collection) {
        // Rejects the call when a suspending transaction is active, since this method does
        // blocking work.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite assigned to the new collection. The finally block ends the
            // transaction even when the insert throws, and in that case nothing is committed.
            long _result = this.__insertionAdapterOfTabCollectionEntity.insertAndReturnId(collection);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.internalEndTransaction();
        }
    }

    @Override // mozilla.components.feature.tab.collections.db.TabCollectionDao
    public final void updateTabCollection(final TabCollectionEntity collection) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTabCollectionEntity.handle(collection);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.internalEndTransaction();
        }
    }

    @Override // mozilla.components.feature.tab.collections.db.TabCollectionDao
    public final SafeFlow getTabCollections() {
        // The query binds no arguments, hence the zero count; the newest collections come first by
        // created_at.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, "\n        SELECT *\n        FROM tab_collections\n        ORDER BY created_at DESC\n    ");
        // Both tables are observed, so the flow emits again when a tab changes as well as when a
        // collection changes.
        String[] _tableNames = {"tabs", "tab_collections"};
        TabCollectionDao_Impl$5 _callable = new TabCollectionDao_Impl$5(this, _statement);
        return CoroutinesRoom.createFlow(this.__db, _tableNames, _callable);
    }

    public final void __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(final LongSparseArray<ArrayList<TabEntity>> _map) {
        // An empty map returns at once, so no query with an empty IN list is ever built.
        boolean _isEmpty = _map.size() == 0;
        if (_isEmpty) {
            return;
        }
        int _limit2 = 999;
        // Larger key sets are fetched in batches of at most 999 keys.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<TabEntity>> _tmpInnerMap = new LongSparseArray<>(999);
            int _mapIndex = 0;
            int _limitMapIndex = _map.size();
            int _tmpIndex = 0;
            // Each batch is a new map that shares the same list objects, so the recursive call
            // fills the caller's lists. For example, 2100 keys run as batches of 999 and 999
            // inside the loop, then a final batch of 102 after it.
            while (_mapIndex < _limitMapIndex) {
                // Compacts pending removals before mKeys is read by index, so that the index lines
                // up with valueAt.
                if (_map.mGarbage) {
                    _map.gc();
                }
                long _tmpKey = _map.mKeys[_mapIndex];
                _tmpInnerMap.put(_map.valueAt(_mapIndex), _tmpKey);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == _limit2) {
                    __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = EditProcessor$generateBatchErrorMessage$1$1$$ExternalSyntheticOutline0.m("SELECT `id`,`title`,`url`,`stat_file`,`tab_collection_id`,`created_at` FROM `tabs` WHERE `tab_collection_id` IN (");
        int _inputSize = _map.size();
        // Adds one placeholder per key; three keys, for example, give IN (?,?,?), and the argument
        // count matches.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_argCount, _sql);
        int _argIndex = 1;
        for (int _tmpIndex2 = 0; _tmpIndex2 < _map.size(); _tmpIndex2++) {
            if (_map.mGarbage) {
                _map.gc();
            }
            // Bind positions start at 1 and follow the order of the keys in the map.
            _stmt.bindLong(_argIndex, _map.mKeys[_tmpIndex2]);
            _argIndex++;
        }
        Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
        try {
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tab_collection_id");
            // Without a tab_collection_id column no row can be matched, so nothing is added.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Rows whose collection id is not in the map are skipped.
                    ArrayList<TabEntity> _tmpElement = _map.get(null, _tmpKey);
                    if (_tmpElement != null) {
                        // Columns are read by position in the SELECT order: id, title, url,
                        // stat_file, tab_collection_id, created_at.
                        TabEntity _item2 = new TabEntity(_cursor.isNull(0) ? null : Long.valueOf(_cursor.getLong(0)), _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getString(2), _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.getLong(4), _cursor.getLong(5));
                        _tmpElement.add(_item2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
