package app.fossil.db;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import it.norronix.acnh_listafossili.room.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public OpenHelperDelegate(AppDatabase_Impl appDatabaseImpl, int version) {
        super(version);
        this.database = appDatabaseImpl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // fossil_name is the single-column primary key, so no two fossils can share a name;
        // sellingPrice and preview may be null, while name and donated may not. IF NOT EXISTS lets
        // the call run on a database that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Fossil` (`fossil_name` TEXT NOT NULL, `fossil_sellingPrice` TEXT, `fossil_preview` TEXT, `fossil_donated` INTEGER NOT NULL, PRIMARY KEY(`fossil_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the row with this fixed id, so running this again still leaves a
        // single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e636d5294a0292834d8b263f7c09a196')");
    }

    // Compares the expected `Fossil` table layout with the one found in the database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>(4);
        // The fourth argument is the column's place in the primary key: 1 for fossil_name, the
        // only key column, and 0 for columns outside the key.
        expectedColumns.put("fossil_name", new TableInfo.Column("fossil_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        expectedColumns.put("fossil_sellingPrice", new TableInfo.Column("fossil_sellingPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        expectedColumns.put("fossil_preview", new TableInfo.Column("fossil_preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        expectedColumns.put("fossil_donated", new TableInfo.Column("fossil_donated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These sets are empty because the entity declares no foreign keys or indexes.
        HashSet<TableInfo.ForeignKey> expectedForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> expectedIndices = new HashSet<>(0);
        TableInfo expected = new TableInfo("Fossil", expectedColumns, expectedForeignKeys, expectedIndices);
        Cursor columnCursor = db.query("PRAGMA table_info(`Fossil`)");
        HashMap<String, TableInfo.Column> columns = new HashMap<>();
        try {
            // When the cursor reports no columns, the map stays empty and cannot match the four
            // expected columns.
            if (columnCursor.getColumnCount() > 0) {
                int nameColumn = columnCursor.getColumnIndex("name");
                int typeColumn = columnCursor.getColumnIndex("type");
                int notNullColumn = columnCursor.getColumnIndex("notnull");
                int pkColumn = columnCursor.getColumnIndex("pk");
                int defaultValueColumn = columnCursor.getColumnIndex("dflt_value");
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameColumn);
                    String type = columnCursor.getString(typeColumn);
                    // notnull is 0 or 1, and pk is the column's 1-based place in the primary key
                    // or 0 when it is not part of it, in the same form as the expected values
                    // above.
                    boolean notNull = columnCursor.getInt(notNullColumn) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkColumn);
                    String defaultValue = columnCursor.getString(defaultValueColumn);
                    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE));
                }
            }
        } finally {
            columnCursor.close();
        }
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>();
        Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`Fossil`)");
        try {
            int idColumn = foreignKeyCursor.getColumnIndex("id");
            int seqColumn = foreignKeyCursor.getColumnIndex("seq");
            int tableColumn = foreignKeyCursor.getColumnIndex("table");
            int onDeleteColumn = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateColumn = foreignKeyCursor.getColumnIndex("on_update");
            // This read moves the cursor to its end; the loop below uses moveToPosition so that it
            // still visits every row.
            List<ForeignKeyReference> references = readForeignKeyReferences(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int i = 0; i < count; i++) {
                foreignKeyCursor.moveToPosition(i);
                // A key with several columns has one row per column, and only its seq 0 row
                // creates the ForeignKey: rows (id 0, seq 0) and (id 0, seq 1) give one key whose
                // two column pairs are gathered from the references.
                if (foreignKeyCursor.getInt(seqColumn) == 0) {
                    int id = foreignKeyCursor.getInt(idColumn);
                    ArrayList<String> fromColumns = new ArrayList<>();
                    ArrayList<String> toColumns = new ArrayList<>();
                    for (ForeignKeyReference reference : references) {
                        if (reference.id == id) {
                            fromColumns.add(reference.from);
                            toColumns.add(reference.to);
                        }
                    }
                    foreignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableColumn), foreignKeyCursor.getString(onDeleteColumn), foreignKeyCursor.getString(onUpdateColumn), fromColumns, toColumns));
                }
            }
        } finally {
            foreignKeyCursor.close();
        }
        Cursor indexCursor = db.query("PRAGMA index_list(`Fossil`)");
        HashSet<TableInfo.Index> indices;
        try {
            int nameColumn = indexCursor.getColumnIndex("name");
            int originColumn = indexCursor.getColumnIndex("origin");
            int uniqueColumn = indexCursor.getColumnIndex("unique");
            if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                indices = new HashSet<>();
                while (indexCursor.moveToNext()) {
                    // Only indexes with origin "c", made by CREATE INDEX, are compared; SQLite's
                    // automatic indexes for UNIQUE ("u") and PRIMARY KEY ("pk") constraints are
                    // skipped.
                    if (!"c".equals(indexCursor.getString(originColumn))) {
                        continue;
                    }
                    TableInfo.Index index = readIndex(db, indexCursor.getString(nameColumn), indexCursor.getInt(uniqueColumn) == 1);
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
        TableInfo found = new TableInfo("Fossil", columns, foreignKeys, indices);
        // On a mismatch, the message names the entity and lists both table descriptions, so the
        // difference can be read from the failure.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "Fossil(it.norronix.acnh_listafossili.Fossil).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * One row of PRAGMA foreign_key_list: the key's id, the column's place in that key and the
     * column pair it links. Sorted by id, then place, so a key's columns come in order.
     */
    public static class ForeignKeyReference implements Comparable<ForeignKeyReference> {
        public final int id;
        public final int sequence;
        public final String from;
        public final String to;

        public ForeignKeyReference(int id, int sequence, String from, String to) {
            this.id = id;
            this.sequence = sequence;
            this.from = from;
            this.to = to;
        }

        @Override
        public int compareTo(ForeignKeyReference other) {
            // For example, (id 0, seq 2) sorts before (id 1, seq 0), and (id 1, seq 0) sorts
            // before (id 1, seq 1).
            int byId = Integer.compare(this.id, other.id);
            return byId != 0 ? byId : Integer.compare(this.sequence, other.sequence);
        }
    }

    // Reads every row of a foreign_key_list cursor into a sorted list of references.
    public static List<ForeignKeyReference> readForeignKeyReferences(Cursor cursor) {
        // Reading starts from the cursor's current position, so rows before it are not read.
        int idColumn = cursor.getColumnIndex("id");
        int seqColumn = cursor.getColumnIndex("seq");
        int fromColumn = cursor.getColumnIndex("from");
        int toColumn = cursor.getColumnIndex("to");
        ArrayList<ForeignKeyReference> references = new ArrayList<>();
        while (cursor.moveToNext()) {
            references.add(new ForeignKeyReference(cursor.getInt(idColumn), cursor.getInt(seqColumn), cursor.getString(fromColumn), cursor.getString(toColumn)));
        }
        // Sorting by id, then seq, keeps each key's columns in key order whatever order SQLite
        // returned the rows in.
        Collections.sort(references);
        return references;
    }

    // Reads the key columns of one index in their order, or null when SQLite reports none.
    public static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        // key = 1 keeps only the index's key columns and drops auxiliary ones, such as the rowid
        // that index_xinfo also lists. ORDER BY seqno keeps their order, so an index on (b, a)
        // gives [b, a].
        Cursor cursor = db.query("SELECT name FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", new Object[]{name});
        try {
            ArrayList<String> columns = new ArrayList<>();
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(0));
            }
            return columns.isEmpty() ? null : new TableInfo.Index(name, unique, columns);
        } finally {
            cursor.close();
        }
    }
}
