package it.norronix.acnh_listafossili.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.fossil.db.FossilDao;
import app.fossil.db.FossilDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile FossilDao _fossilDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here must equal the version in @Database on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // fossil_got holds a boolean as 0 or 1 and may not be null, while fossil_sell_price and
        // fossil_tag accept nulls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fossilstable` (`fossil_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fossil_name` TEXT NOT NULL, `fossil_sell_price` TEXT, `fossil_tag` TEXT, `fossil_got` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema hash; on each open it is compared with the hash passed below to
        // detect an unmigrated schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e92db2c40756be4798c2d0282f5f8b5c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `fossilstable`");
        // Callbacks are told of a destructive migration only after the table is dropped.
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
            // The seed callback registered in AppDatabase is reached from here.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the callbacks run, so they can query through the database.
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

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFossilstable = new HashMap<String, TableInfo.Column>(5);
        // The 1 marks fossil_id as the first primary-key column; the true flags match the NOT NULL
        // columns.
        _columnsFossilstable.put("fossil_id", new TableInfo.Column("fossil_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFossilstable.put("fossil_name", new TableInfo.Column("fossil_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFossilstable.put("fossil_sell_price", new TableInfo.Column("fossil_sell_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFossilstable.put("fossil_tag", new TableInfo.Column("fossil_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFossilstable.put("fossil_got", new TableInfo.Column("fossil_got", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFossilstable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFossilstable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFossilstable = new TableInfo("fossilstable", _columnsFossilstable, _foreignKeysFossilstable, _indicesFossilstable);
        final TableInfo _existingFossilstable = TableInfo.read(_db, "fossilstable");
        // Any difference in a column's type, nullability or key position fails the open with both
        // layouts in the message.
        if (! _infoFossilstable.equals(_existingFossilstable)) {
          return new RoomOpenHelper.ValidationResult(false, "fossilstable(app.fossil.Fossil).\n"
                  + " Expected:\n" + _infoFossilstable + "\n"
                  + " Found:\n" + _existingFossilstable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e92db2c40756be4798c2d0282f5f8b5c", "31f617288ce7445e4a7b0e350b440493");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observed queries on fossilstable are re-run when this tracker sees a write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fossilstable");
  }

  @Override
  public void clearAllTables() {
    // This delete blocks, so calling it from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fossilstable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so freed pages leave the write-ahead log
      // before the vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FossilDao fossilDao() {
    if (_fossilDao != null) {
      return _fossilDao;
    } else {
      synchronized(this) {
        // This second check keeps two threads that both saw null from creating two DAO instances.
        if(_fossilDao == null) {
          _fossilDao = new FossilDaoImpl(this);
        }
        return _fossilDao;
      }
    }
  }
}
