/*
 * Data access for the Fossil table through Room. insert and update each run one prepared statement
 * inside a transaction, and getAll returns LiveData fed by AllFossilsQuery. The constructor builds
 * the statement adapters once. Each adapter's bind fills the ? placeholders of its createQuery
 * string in order, writing SQL NULL for null strings and 1 or 0 for the donated flag. Rows are
 * matched by fossil_name, the table's primary key.
 */
package app.fossil.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.fossil.Fossil;

import java.util.List;

public final class FossilDaoImpl implements FossilDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Fossil> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Fossil> updateAdapter;

    public FossilDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds the four values in the order of the INSERT column list, so the bind order must
        // match the placeholders.
        this.insertionAdapter = new EntityInsertionAdapter<Fossil>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Fossil fossil) {
                String name = fossil.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String sellingPrice = fossil.sellingPrice;
                if (sellingPrice == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sellingPrice);
                }
                String preview = fossil.preview;
                if (preview == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, preview);
                }
                // True binds 1 and false binds 0, and AllFossilsQuery maps any non-zero value back
                // to true.
                statement.bindLong(4, fossil.donated ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes an insert with an existing fossil_name do nothing, so the stored
                // row, including its donated flag, is kept rather than overwritten.
                return "INSERT OR IGNORE INTO `Fossil` (`fossil_name`,`fossil_sellingPrice`,`fossil_preview`,`fossil_donated`) VALUES (?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<Fossil>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Fossil fossil) {
                String name = fossil.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Fossil` WHERE `fossil_name` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Fossil>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Fossil fossil) {
                String name = fossil.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String sellingPrice = fossil.sellingPrice;
                if (sellingPrice == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sellingPrice);
                }
                String preview = fossil.preview;
                if (preview == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, preview);
                }
                statement.bindLong(4, fossil.donated ? 1L : 0L);
                // Parameter 5 is the WHERE key: the row is found by the fossil's current name, and
                // SET writes that same name back, so the key does not change.
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT stops the statement with an exception on a constraint violation; a name
                // that matches no row changes nothing.
                return "UPDATE OR ABORT `Fossil` SET `fossil_name` = ?,`fossil_sellingPrice` = ?,`fossil_preview` = ?,`fossil_donated` = ? WHERE `fossil_name` = ?";
            }
        };
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM fossil";
            }
        };
    }

    /**
     * The transaction is marked successful only after the insert returns. endTransaction in the
     * finally runs on every path.
     */
    public void insert(Fossil fossil) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(fossil);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Stores the fossil's fields in the row with its name, the same way insert runs its adapter.
    public void update(Fossil fossil) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the fossil and runs the UPDATE once; the affected-row count it returns
            // is not used.
            this.updateAdapter.handle(fossil);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public LiveData<List<Fossil>> getAll() {
        // The LiveData watches the Fossil table: after a write that invalidates it, such as update
        // above, Room reruns AllFossilsQuery and posts a new list. The false flag means the query
        // runs outside a transaction, and acquire with 0 takes a query with no bound arguments.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Fossil"}, false, new AllFossilsQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM Fossil", 0)));
    }
}
