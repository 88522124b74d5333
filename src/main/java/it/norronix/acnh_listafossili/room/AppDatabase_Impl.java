/*
 * Concrete AppDatabase that links Room to SQLite. createOpenHelper wraps an OpenHelperDelegate in
 * a RoomOpenHelper, so create, open and destructive-migration events reach the callbacks
 * registered on the builder, the seed callback among them. createInvalidationTracker watches
 * Fossil, clearAllTables empties it, and fossilDao returns one lazily built FossilDaoImpl.
 */
package it.norronix.acnh_listafossili.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.fossil.db.FossilDao;
import app.fossil.db.FossilDaoImpl;
import app.fossil.db.OpenHelperDelegate;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile FossilDao _fossilDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here must equal the version in @Database on AppDatabase.
    // OpenHelperDelegate creates and checks the Fossil table; the rest of the open is handled here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the stored schema; callbacks are told only after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `Fossil`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before any callback runs, so work a
        // callback starts, such as the queued seed, finds the open database and its writes to
        // Fossil are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e636d5294a0292834d8b263f7c09a196", "31f617288ce7445e4a7b0e350b440493");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: Fossil has no full-text shadow tables and no views depend on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observed queries on Fossil are re-run when this tracker sees a write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Fossil");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Fossil`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if the delete fails; the full checkpoint moves
      // write-ahead-log pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FossilDao fossilDao() {
    // The volatile field is read without the lock once set; the locked recheck stops two threads
    // from each creating a FossilDaoImpl.
    if (_fossilDao != null) {
      return _fossilDao;
    } else {
      synchronized(this) {
        if(_fossilDao == null) {
          _fossilDao = new FossilDaoImpl(this);
        }
        return _fossilDao;
      }
    }
  }
}
