package app.fossil.db;

import android.database.Cursor;

import b.q.j;
import b.q.q.c_2;
import b.s.a.b_2;
import b.s.a.f.a;

import it.norronix.acnh_listafossili.room.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates the Fossil table and checks an existing one against the expected layout.
 */
public class OpenHelperDelegate extends j.a {
    public final AppDatabase_Impl database;

    public OpenHelperDelegate(AppDatabase_Impl appDatabaseImpl, int i) {
        super(i);
        this.database = appDatabaseImpl;
    }

    /**
     * IF NOT EXISTS lets this run on a database that already has both tables. INSERT OR REPLACE
     * keeps a single row with id 42.
     */
    @Override
    public void a(b_2 supportDatabase) {
        ((a) supportDatabase).b.execSQL("CREATE TABLE IF NOT EXISTS `Fossil` (`fossil_name` TEXT NOT NULL, `fossil_sellingPrice` TEXT, `fossil_preview` TEXT, `fossil_donated` INTEGER NOT NULL, PRIMARY KEY(`fossil_name`))");
        a db = (a) supportDatabase;
        db.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e636d5294a0292834d8b263f7c09a196')");
    }

    // Compares the expected `Fossil` table layout with the one found in the database.
    @Override
    public j.b_2 b(b_2 supportDatabase) {
        // fossil_name is the only primary-key column (position 1). Only it and fossil_donated are
        // NOT NULL, matching the CREATE TABLE.
        HashMap<String, c_2.a> expectedColumns = new HashMap<>(4);
        expectedColumns.put("fossil_name", new c_2.a("fossil_name", "TEXT", true, 1, null, 1));
        expectedColumns.put("fossil_sellingPrice", new c_2.a("fossil_sellingPrice", "TEXT", false, 0, null, 1));
        expectedColumns.put("fossil_preview", new c_2.a("fossil_preview", "TEXT", false, 0, null, 1));
        expectedColumns.put("fossil_donated", new c_2.a("fossil_donated", "INTEGER", true, 0, null, 1));
        HashSet<c_2.b_2> expectedForeignKeys = new HashSet<>(0);
        HashSet<c_2.d_2> expectedIndices = new HashSet<>(0);
        c_2 expected = new c_2("Fossil", expectedColumns, expectedForeignKeys, expectedIndices);
        a db = (a) supportDatabase;
        Cursor columnCursor = db.b("PRAGMA table_info(`Fossil`)");
        HashMap<String, c_2.a> columns = new HashMap<>();
        try {
            // A cursor with no columns leaves the found column map empty.
            if (columnCursor.getColumnCount() > 0) {
                int nameColumn = columnCursor.getColumnIndex("name");
                int typeColumn = columnCursor.getColumnIndex("type");
                int notNullColumn = columnCursor.getColumnIndex("notnull");
                int pkColumn = columnCursor.getColumnIndex("pk");
                int defaultValueColumn = columnCursor.getColumnIndex("dflt_value");
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameColumn);
                    String type = columnCursor.getString(typeColumn);
                    boolean notNull = columnCursor.getInt(notNullColumn) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkColumn);
                    String defaultValue = columnCursor.getString(defaultValueColumn);
                    columns.put(name, new c_2.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            columnCursor.close();
        }
        HashSet<c_2.b_2> foreignKeys = new HashSet<>();
        Cursor foreignKeyCursor = db.b("PRAGMA foreign_key_list(`Fossil`)");
        try {
            int idColumn = foreignKeyCursor.getColumnIndex("id");
            int seqColumn = foreignKeyCursor.getColumnIndex("seq");
            int tableColumn = foreignKeyCursor.getColumnIndex("table");
            int onDeleteColumn = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateColumn = foreignKeyCursor.getColumnIndex("on_update");
            List<c_2.c_3> references = c_2.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int i = 0; i < count; i++) {
                foreignKeyCursor.moveToPosition(i);
                // A multi-column key spans several rows that share one id, with seq 0, 1 and so
                // on. Only the seq 0 row builds the key, collecting columns from every reference
                // with that id.
                if (foreignKeyCursor.getInt(seqColumn) == 0) {
                    int id = foreignKeyCursor.getInt(idColumn);
                    ArrayList<String> fromColumns = new ArrayList<>();
                    ArrayList<String> toColumns = new ArrayList<>();
                    for (c_2.c_3 reference : references) {
                        if (reference.b == id) {
                            fromColumns.add(reference.d);
                            toColumns.add(reference.e);
                        }
                    }
                    foreignKeys.add(new c_2.b_2(foreignKeyCursor.getString(tableColumn), foreignKeyCursor.getString(onDeleteColumn), foreignKeyCursor.getString(onUpdateColumn), fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }
        Cursor indexCursor = db.b("PRAGMA index_list(`Fossil`)");
        HashSet<c_2.d_2> indices;
        try {
            int nameColumn = indexCursor.getColumnIndex("name");
            int originColumn = indexCursor.getColumnIndex("origin");
            int uniqueColumn = indexCursor.getColumnIndex("unique");
            // If index_list lacks any of these columns, indices stays null rather than empty.
            if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                indices = new HashSet<>();
                while (indexCursor.moveToNext()) {
                    // SQLite reports origin "c" for indexes made by CREATE INDEX. Indexes from
                    // UNIQUE or PRIMARY KEY constraints are skipped.
                    if (!"c".equals(indexCursor.getString(originColumn))) {
                        continue;
                    }
                    c_2.d_2 index = c_2.a(db, indexCursor.getString(nameColumn), indexCursor.getInt(uniqueColumn) == 1);
                    if (index == null) {
                        // An unreadable index makes the whole index set unknown.
                        indices = null;
                        break;
                    }
                    indices.add(index);
                }
            } else {
                indices = null;
            }
        } finally {
            indexCursor.close();
        }
        c_2 found = new c_2("Fossil", columns, foreignKeys, indices);
        // On a mismatch, the message carries both layouts so the difference can be read directly.
        // The success result has no message.
        if (!expected.equals(found)) {
            return new j.b_2(false, "Fossil(it.norronix.acnh_listafossili.Fossil).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new j.b_2(true, null);
    }
}
