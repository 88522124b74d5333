/*
 * Drives MainActivity under Robolectric against the real AppDatabase and its seeded fossils.
 * launch starts the activity and waits until the 73-entry list has arrived. card runs the main
 * looper so the list is laid out, then returns a card's view holder. counter reads the donated
 * total. waitFor polls a condition while letting database threads and main-looper callbacks run.
 * OpenHelperDelegateTest and StartApp reuse these helpers.
 */
package it.norronix.acnh_listafossili;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fossil.Fossil;
import app.fossil.FossilAdapter;
import it.norronix.acnh_listafossili.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void forgetOpenDatabase() {
        // Each test has a new data folder; the instance of an earlier test points at a gone file.
        AppDatabase.instance = null;
    }

    @Test
    public void opensOnTheSeededFossilList() {
        MainActivity activity = launch();
        FossilAdapter.FossilViewHolder first = card(activity, 0);
        assertEquals("Acantostega", first.nameView.getText().toString());
        assertEquals("2000", first.priceView.getText().toString());
        assertFalse(first.donatedBox.isChecked());
        // The seeded list starts with no fossil donated.
        assertEquals("Fossili donati: 0", counter(activity));
        assertEquals("Trilobite", MainActivity.fossils.get(72).name);
    }

    @Test
    public void tappingACardMarksItDonatedAndTheDatabaseKeepsIt() {
        MainActivity activity = launch();
        List<Fossil> shown = MainActivity.fossils;
        // The card and the counter change at once, before the database has stored the flag.
        card(activity, 0).cardView.performClick();
        assertTrue(card(activity, 0).donatedBox.isChecked());
        assertEquals("Fossili donati: 1", counter(activity));
        // getAll delivers a new list, read from the database, once the flag is stored.
        waitFor(() -> MainActivity.fossils != shown && MainActivity.fossils.get(0).donated);

        // Closing and clearing the shared instance makes the next launch read the file anew, so
        // the flag must have been stored on disk.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
        activity = launch();
        assertTrue(card(activity, 0).donatedBox.isChecked());
        assertEquals("Fossili donati: 1", counter(activity));

        // A second tap clears the flag again and brings the counter back to 0.
        card(activity, 0).cardView.performClick();
        assertFalse(card(activity, 0).donatedBox.isChecked());
        assertEquals("Fossili donati: 0", counter(activity));
    }

    /** Runs MainActivity as the host does and waits until it shows all 73 seeded fossils. */
    static MainActivity launch() {
        // Cleared so that the wait below cannot be satisfied by the previous activity's list.
        MainActivity.fossils = null;
        // setup takes the activity through create, start and resume, which makes its list observer
        // active.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MainActivity.fossils != null && MainActivity.fossils.size() == 73);
        return activity;
    }

    static FossilAdapter.FossilViewHolder card(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.fossil_list);
        // Without running the pending layout, findViewHolderForAdapterPosition returns null for
        // the position.
        shadowOf(Looper.getMainLooper()).idle();
        return (FossilAdapter.FossilViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static String counter(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.found_count)).getText().toString();
    }

    /** The database works on other threads and LiveData answers on the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        // The test fails after 20000 ms if the condition never holds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass delivers queued main-looper work, such as list updates, then sleeps 10 ms
            // so background threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
