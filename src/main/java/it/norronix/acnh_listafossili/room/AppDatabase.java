/*
 * Room database for the single Fossil table, handed out as one process-wide instance that the
 * first getInstance call builds. Building attaches a callback that runs on each open of the file.
 * If Fossil has no rows, the callback queues a task on the shared four-thread pool, and that task
 * inserts the fixed fossil list inside one transaction. The task works through the static instance
 * and its DAO rather than through the raw handle given to the callback, so it needs instance to be
 * set by the time it runs.
 */
package it.norronix.acnh_listafossili.room;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.fossil.Fossil;
import app.fossil.db.FossilDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fossil is the only entity, matching the single table that AppDatabase_Impl drops, clears and
 * tracks; with exportSchema false Room writes no schema file at build time.
 */
@Database(entities = {Fossil.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    // Null until the first getInstance call; volatile so a thread reading it outside the lock sees
    // a fully built database, which the double-checked locking below depends on.
    public static volatile AppDatabase instance;
    private static final int NUMBER_OF_THREADS = 4;
    // Fixed pool of four threads created when the class loads and open to any caller; the seed
    // runs here so its inserts stay off the thread that opened the database.
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public abstract FossilDao fossilDao();

    // The outer null check skips the lock once the database exists, and the inner check stops a
    // second thread that also saw null from building another instance. Only the first call's
    // context is used; later callers get the existing instance whatever they pass.
    public static AppDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding the Activity or
                    // Service that first asked for it; every caller shares the file fossili.db.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "fossili.db")
                            .addCallback(fossilSeedCallback)
                            .build();
                }
            }
        }
        return instance;
    }

    // onOpen runs on every open of the file, so the seed runs whenever the table is still empty:
    // on the first open, and again after a seed that a stopped process rolled back.
    public static RoomDatabase.Callback fossilSeedCallback = new Callback() {
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            // LIMIT 1 reads at most one row however large the table is, and the cursor is closed
            // when the block ends.
            try (Cursor cursor = db.query("SELECT 1 FROM Fossil LIMIT 1")) {
                // A fresh install finds 0 rows and seeds; a table holding even one row returns 1
                // and is left alone, so deleted fossils come back only if every row is gone.
                if (cursor.getCount() == 0) {
                    populateFossils();
                }
            }
        }

        private void populateFossils() {
            // The seed is queued rather than run inline, because using the DAO inside onOpen
            // would reopen the database while it is still being opened.
            AppDatabase.databaseExecutor.execute(() -> {
                // Writes go through Room's own connection via the DAO, not through the handle
                // passed to onOpen.
                FossilDao dao = instance.fossilDao();
                // Opens the transaction that the last two lines of this task close; every insert
                // between them joins it.
                instance.beginTransaction();

                // Seed the table with the initial list of fossils.
                dao.insert(new Fossil("Acantostega", "2000", null, false));
                // The inserts commit together, so a process stopped midway keeps no rows.
                dao.insert(new Fossil("Ala destra pteranodonte", "4500", null, false));
                dao.insert(new Fossil("Ala destra quetzalcoatlus", "5000", null, false));
                dao.insert(new Fossil("Ala sinistra pteranodonte", "4500", null, false));
                dao.insert(new Fossil("Ala sinistra quetzalcoatlus", "5000", null, false));
                dao.insert(new Fossil("Ambra", "1200", null, false));
                dao.insert(new Fossil("Ammonite", "1100", null, false));
                dao.insert(new Fossil("Anomalocaride", "2000", null, false));
                dao.insert(new Fossil("Archeopteryx", "1300", null, false));
                dao.insert(new Fossil("Australopiteco", "1100", null, false));
                dao.insert(new Fossil("Bacino brachiosauro", "5000", null, false));
                dao.insert(new Fossil("Bacino diplodoco", "4000", null, false));
                dao.insert(new Fossil("Coda anchilosauro", "2500", null, false));
                dao.insert(new Fossil("Coda archelone", "3500", null, false));
                dao.insert(new Fossil("Coda brachiosauro", "5500", null, false));
                dao.insert(new Fossil("Coda brontoterio", "3000", null, false));
                dao.insert(new Fossil("Coda deinonico", "2500", null, false));
                dao.insert(new Fossil("Coda diplodoco", "4500", null, false));
                dao.insert(new Fossil("Coda iguanodonte", "3000", null, false));
                dao.insert(new Fossil("Coda pachicefalosauro", "3500", null, false));
                dao.insert(new Fossil("Coda parasauro", "2500", null, false));
                dao.insert(new Fossil("Coda plesiosauro", "4500", null, false));
                dao.insert(new Fossil("Coda smilodonte", "2000", null, false));
                dao.insert(new Fossil("Coda spinosauro", "2500", null, false));
                dao.insert(new Fossil("Coda stegosauro", "4000", null, false));
                dao.insert(new Fossil("Coda tirannosauro", "5000", null, false));
                dao.insert(new Fossil("Coda triceratopo", "4500", null, false));
                dao.insert(new Fossil("Collo diplodoco", "5000", null, false));
                dao.insert(new Fossil("Coprolito", "1100", null, false));
                dao.insert(new Fossil("Corpo plesiosauro", "4500", null, false));
                dao.insert(new Fossil("Cranio anchilosauro", "3500", null, false));
                dao.insert(new Fossil("Cranio archelone", "4000", null, false));
                dao.insert(new Fossil("Cranio brachiosauro", "6000", null, false));
                dao.insert(new Fossil("Cranio brontoterio", "4500", null, false));
                dao.insert(new Fossil("Cranio dimetrodonte", "5500", null, false));
                dao.insert(new Fossil("Cranio diplodoco", "5000", null, false));
                dao.insert(new Fossil("Cranio iguanodonte", "4000", null, false));
                dao.insert(new Fossil("Cranio mammut", "3000", null, false));
                dao.insert(new Fossil("Cranio oftalmosauro", "2500", null, false));
                dao.insert(new Fossil("Cranio pachicefalosauro", "4000", null, false));
                dao.insert(new Fossil("Cranio parasauro", "3500", null, false));
                dao.insert(new Fossil("Cranio plesiosauro", "4000", null, false));
                dao.insert(new Fossil("Cranio smilodonte", "2500", null, false));
                dao.insert(new Fossil("Cranio spinosauro", "4000", null, false));
                dao.insert(new Fossil("Cranio stegosauro", "5000", null, false));
                dao.insert(new Fossil("Cranio tirannosauro", "6000", null, false));
                dao.insert(new Fossil("Cranio triceratopo", "5500", null, false));
                dao.insert(new Fossil("Dunkleosteus", "3500", null, false));
                dao.insert(new Fossil("Eustenottero", "2500", null, false));
                dao.insert(new Fossil("Juramaia", "1000", null, false));
                dao.insert(new Fossil("Mandibola di elicoprione", "1000", null, false));
                dao.insert(new Fossil("Metà destra megalocero", "5500", null, false));
                dao.insert(new Fossil("Metà sinistra megalocero", "4000", null, false));
                dao.insert(new Fossil("Myllokunmingia", "1500", null, false));
                dao.insert(new Fossil("Orma dinosauro", "1000", null, false));
                dao.insert(new Fossil("Punta di coda diplodoco", "4000", null, false));
                dao.insert(new Fossil("Torace brachiosauro", "5500", null, false));
                dao.insert(new Fossil("Torso anchilosauro", "3000", null, false));
                dao.insert(new Fossil("Torso brontoterio", "3500", null, false));
                dao.insert(new Fossil("Torso deinonico", "3000", null, false));
                dao.insert(new Fossil("Torso dimetrodonte", "5000", null, false));
                dao.insert(new Fossil("Torso diplodoco", "4500", null, false));
                dao.insert(new Fossil("Torso iguanodonte", "3500", null, false));
                dao.insert(new Fossil("Torso mammut", "2500", null, false));
                dao.insert(new Fossil("Torso oftalmosauro", "2000", null, false));
                dao.insert(new Fossil("Torso parasauro", "3000", null, false));
                dao.insert(new Fossil("Torso pteranodonte", "4000", null, false));
                dao.insert(new Fossil("Torso quetzalcoatlus", "4500", null, false));
                dao.insert(new Fossil("Torso spinosauro", "3000", null, false));
                dao.insert(new Fossil("Torso stegosauro", "4500", null, false));
                dao.insert(new Fossil("Torso tirannosauro", "5500", null, false));
                dao.insert(new Fossil("Torso triceratopo", "5000", null, false));
                // All 73 rows are inserted by a single task into a fresh table, in list order.
                dao.insert(new Fossil("Trilobite", "1300", null, false));
                // Marks the work as successful; without it, endTransaction would roll every insert
                // back.
                instance.setTransactionSuccessful();
                // Commits all inserted rows at once; other connections see none of them before
                // this.
                instance.endTransaction();
            });
        }
    };
}
