/*
 * Runs the collection query inside one transaction and turns each row into a TabCollectionWithTabs
 * with its tabs attached. The cursor is read twice. The first pass collects the distinct non-null
 * collection ids into a map of empty lists, which the DAO's relation fetch then fills from the
 * tabs table. The second pass builds each entity and takes its list from that map.
 */
package mozilla.components.feature.tab.collections.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads all tab collections together with their tabs.
 */
public final class TabCollectionDao_Impl$5 implements Callable {
    /**
     * Supplies the database that runs the transaction and the relation fetch that fills the tab
     * lists.
     */
    public final TabCollectionDao_Impl dao;
    public final RoomSQLiteQuery _statement;

    public TabCollectionDao_Impl$5(final TabCollectionDao_Impl dao, final RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TabCollectionDao_Impl _dao = this.dao;
        RoomDatabase _db = _dao.__db;
        _db.beginTransaction();
        ArrayList<TabCollectionWithTabs> _result;
        try {
            Cursor _cursor = DBUtil.query(_db, this._statement, true);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                LongSparseArray<ArrayList<TabEntity>> _collectionTabs = new LongSparseArray<>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        // A key is added only once, so each collection id gets exactly one list.
                        if (_collectionTabs.get(null, _tmpKey) == null) {
                            _collectionTabs.put(new ArrayList<>(), _tmpKey);
                        }
                    }
                }
                // Rewinds to before the first row so that the second pass starts again at row one.
                _cursor.moveToPosition(-1);
                // The fetch runs in the same transaction, so the tabs match the collections read
                // above. For example, ids 5 and 9 give the map {5: [], 9: []}, whose lists then
                // receive the tabs with tab_collection_id 5 or 9.
                _dao.__fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(_collectionTabs);
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                    String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                    long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    TabCollectionEntity _tmpCollection = new TabCollectionEntity(_tmpId, _tmpTitle, _tmpUpdatedAt, _tmpCreatedAt);
                    ArrayList<TabEntity> _tmpTabs;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        _tmpTabs = _collectionTabs.get(null, _cursor.getLong(_cursorIndexOfId));
                    } else {
                        _tmpTabs = null;
                    }
                    // A null id has no map entry, so such a collection gets a fresh empty list and
                    // tabs is never null.
                    if (_tmpTabs == null) {
                        _tmpTabs = new ArrayList<>();
                    }
                    TabCollectionWithTabs _item = new TabCollectionWithTabs();
                    _item.collection = _tmpCollection;
                    _item.tabs = _tmpTabs;
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is built; an exception
                // before this point ends it without committing.
                _db.setTransactionSuccessful();
            } finally {
                _cursor.close();
            }
        } finally {
            _db.internalEndTransaction();
        }
        return _result;
    }

    @Override // java.lang.Object
    public final void finalize() {
        // The query is released only when this callable is collected, because the flow can run
        // call() again each time an observed table changes.
        this._statement.release();
    }
}
