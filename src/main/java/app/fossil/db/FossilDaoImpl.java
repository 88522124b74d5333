package app.fossil.db;

import b.q.b_2;
import b.q.c_2;
import b.q.i_2;
import b.q.n;
import b.s.a.f.a;
import b.s.a.f.f_2;

import app.fossil.Fossil;

/**
 * Statement text and bind order must follow the Fossil columns: name, price, preview, donated.
 */
public final class FossilDaoImpl implements FossilDao {
    public final i_2 database;
    public final c_2<Fossil> insertionAdapter;
    public final b_2<Fossil> updateAdapter;

    @SuppressWarnings("unchecked")
    public FossilDaoImpl(i_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new c_2(roomDatabase) {
            @Override
            public void a(f_2 statement, Object entity) {
                Fossil fossil = (Fossil) entity;
                String name = fossil.name;
                if (name == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, name);
                }
                String sellingPrice = fossil.sellingPrice;
                if (sellingPrice == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, sellingPrice);
                }
                String preview = fossil.preview;
                if (preview == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, preview);
                }
                statement.b.bindLong(4, fossil.donated ? 1L : 0L);
            }

            @Override
            public String c() {
                // OR IGNORE means inserting a name that already exists leaves the stored row
                // unchanged and throws nothing.
                return "INSERT OR IGNORE INTO `Fossil` (`fossil_name`,`fossil_sellingPrice`,`fossil_preview`,`fossil_donated`) VALUES (?,?,?,?)";
            }
        };
        new b_2(roomDatabase) {
            @Override
            public void a(f_2 statement, Object entity) {
                String name = ((Fossil) entity).name;
                if (name == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, name);
                }
            }

            @Override
            public String c() {
                return "DELETE FROM `Fossil` WHERE `fossil_name` = ?";
            }
        };
        this.updateAdapter = new b_2(roomDatabase) {
            @Override
            public void a(f_2 statement, Object entity) {
                Fossil fossil = (Fossil) entity;
                String name = fossil.name;
                if (name == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, name);
                }
                String sellingPrice = fossil.sellingPrice;
                if (sellingPrice == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, sellingPrice);
                }
                String preview = fossil.preview;
                if (preview == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, preview);
                }
                statement.b.bindLong(4, fossil.donated ? 1L : 0L);
                String key = fossil.name;
                if (key == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, key);
                }
            }

            @Override
            public String c() {
                // The row is matched by the entity's current name, the same value written into
                // fossil_name.
                return "UPDATE OR ABORT `Fossil` SET `fossil_name` = ?,`fossil_sellingPrice` = ?,`fossil_preview` = ?,`fossil_donated` = ? WHERE `fossil_name` = ?";
            }
        };
        new n(roomDatabase) {
            @Override
            public String c() {
                return "DELETE FROM fossil";
            }
        };
    }

    /**
     * The transaction is marked successful only after executeInsert returns. c() in the finally
     * runs on every path.
     */
    public void insert(Fossil fossil) {
        this.database.b();
        i_2 roomDatabase = this.database;
        roomDatabase.a();
        b.s.a.b_2 writableDatabase = roomDatabase.d.a();
        roomDatabase.e.b(writableDatabase);
        ((a) writableDatabase).b.beginTransaction();
        try {
            c_2<Fossil> adapter = this.insertionAdapter;
            f_2 statement = adapter.a();
            try {
                adapter.a(statement, fossil);
                statement.c.executeInsert();
            } catch (Throwable th) {
                // On failure, adapter.a(statement) runs before the rethrow, and
                // setTransactionSuccessful is skipped.
                adapter.a(statement);
                throw th;
            }
            // Releases the shared statement.
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            ((a) this.database.d.a()).b.setTransactionSuccessful();
        } finally {
            this.database.c();
        }
    }
}
