/*
 * Checks how AppDatabase treats a fossili.db that already exists. The file is accepted when its
 * Fossil table has exactly the expected columns and key, and refused when the table also carries
 * an index or a foreign key. open writes the file directly with SQLiteDatabase and clears the
 * shared AppDatabase.instance, so getInstance builds a new database over that file. refused opens
 * it, expects an IllegalStateException on first access, closes it and returns the refusal message
 * for the assertions.
 */
package app.fossil.db;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import it.norronix.acnh_listafossili.MainActivityTest;
import it.norronix.acnh_listafossili.room.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Room checks the Fossil table's layout when it opens a fossili.db that already holds tables. */
@RunWith(RobolectricTestRunner.class)
public class OpenHelperDelegateTest {
    /**
     * All three cases share these columns, so the index or foreign key is the only difference the
     * check can find.
     */
    private static final String COLUMNS = "`fossil_name` TEXT NOT NULL, `fossil_sellingPrice` TEXT, `fossil_preview` TEXT, `fossil_donated` INTEGER NOT NULL";
    /**
     * This is the start of the expected-layout part of the refusal message. Both refusals must
     * contain it.
     */
    private static final String EXPECTED = " Expected:\nTableInfo{name='Fossil', columns={";

    @Test
    public void acceptsTheExpectedLayoutAndRefusesAnExtraIndexOrForeignKey() {
        AppDatabase accepted = open("CREATE TABLE `Fossil` (" + COLUMNS + ", PRIMARY KEY(`fossil_name`))");
        // The file is used as it is: the first open seeds its table.
        MainActivityTest.waitFor(() -> {
            // The file starts with an empty table, and seeding happens on other threads, so the
            // test polls until all 73 rows are there.
            try (Cursor cursor = accepted.getOpenHelper().getWritableDatabase().query("SELECT * FROM Fossil")) {
                return cursor.getCount() == 73;
            }
        });
        // Closed before the next open deletes and rewrites the same file.
        accepted.close();

        // The expected layout lists no indices. The found layout must report by_price with its two
        // columns in their declared order.
        String message = refused("CREATE TABLE `Fossil` (" + COLUMNS + ", PRIMARY KEY(`fossil_name`))",
                "CREATE INDEX `by_price` ON `Fossil` (`fossil_sellingPrice`, `fossil_name`)");
        assertTrue(message, message.contains(EXPECTED));
        assertTrue(message, message.contains("indices=[]}\n Found:\nTableInfo{name='Fossil'"));
        assertTrue(message, message.endsWith("indices=[Index{name='by_price', unique=false, columns=[fossil_sellingPrice, fossil_name]}]}"));

        // SQLite stores a foreign key to a Preview table that does not exist. The layout check
        // must still report it with its default NO ACTION on update.
        message = refused("CREATE TABLE `Fossil` (" + COLUMNS + ", PRIMARY KEY(`fossil_name`), "
                + "FOREIGN KEY(`fossil_preview`, `fossil_name`) REFERENCES `Preview`(`file`, `fossil`) ON DELETE CASCADE)");
        assertTrue(message, message.contains(EXPECTED));
        assertTrue(message, message.contains("foreignKeys=[ForeignKey{referenceTable='Preview', onDelete='CASCADE', onUpdate='NO ACTION', "
                + "columnNames=[fossil_preview, fossil_name], referenceColumnNames=[file, fossil]}]"));
    }

    private static String refused(String... statements) {
        AppDatabase database = open(statements);
        // Opening is lazy, so the layout check and its refusal happen on this first
        // getWritableDatabase call.
        IllegalStateException refusal = assertThrows(IllegalStateException.class, () -> database.getOpenHelper().getWritableDatabase());
        // Closed so the file can be deleted by the next open.
        database.close();
        return refusal.getMessage();
    }

    /** Writes fossili.db with the given statements, then has the app's AppDatabase open it. */
    private static AppDatabase open(String... statements) {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("fossili.db");
        // Removes any earlier file. mkdirs is needed because the databases folder may not yet
        // exist in a fresh data folder.
        context.deleteDatabase("fossili.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String statement : statements) {
            db.execSQL(statement);
        }
        db.close();
        // Without this reset, getInstance would return the earlier database, still bound to the
        // deleted file.
        AppDatabase.instance = null;
        return AppDatabase.getInstance(context);
    }
}
