/*
 * Builds the fossil list screen. onCreate lays out the counter and a RecyclerView, gives it a
 * FossilAdapter built on the activity's private preferences, and then observes the database's
 * getAll list. Each delivery replaces the static fossils list, counts the donated entries into
 * foundCount, rewrites the counter and redraws every card. The static instance and fossils fields
 * expose the running activity and the latest list to other code.
 */
package it.norronix.acnh_listafossili;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fossil.Fossil;
import app.fossil.FossilAdapter;
import it.norronix.acnh_listafossili.room.AppDatabase;

import java.util.List;

/**
 * Shows every fossil as a card and how many of them are donated. The list comes from the
 * database and is shown again each time the Fossil table changes.
 */
public class MainActivity extends ComponentActivity {
    public static MainActivity instance;
    public static List<Fossil> fossils;
    public int foundCount;
    private TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout and observer, so instance already points at this activity when the
        // first list arrives.
        instance = this;
        setContentView(R.layout.activity_main);
        countText = findViewById(R.id.found_count);
        RecyclerView recyclerView = findViewById(R.id.fossil_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FossilAdapter adapter = new FossilAdapter(getPreferences(MODE_PRIVATE));
        recyclerView.setAdapter(adapter);
        // The observer is bound to this activity's lifecycle. It runs on the main thread and only
        // while the activity is started.
        AppDatabase.getInstance(this).fossilDao().getAll().observe(this, list -> {
            fossils = list;
            // The count is rebuilt from zero on each delivery, so a changed list never adds to an
            // old total. For example, one donated fossil out of 73 gives 1.
            foundCount = 0;
            for (Fossil fossil : list) {
                if (fossil.donated) {
                    foundCount++;
                }
            }
            updateCountText();
            // The whole list is replaced, so every card is redrawn rather than a single position.
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Reads foundCount as it stands now, so code that changes foundCount must call this to show
     * the new value. The found_count format turns 0 into "Fossili donati: 0".
     */
    public void updateCountText() {
        countText.setText(getString(R.string.found_count, foundCount));
    }
}
