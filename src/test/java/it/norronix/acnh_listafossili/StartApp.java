/*
 * Launches MainActivity through the shared test helpers and prints the screen title, the donated
 * counter, one line per laid-out card with its checkbox, name and price, and then the total number
 * of fossils.
 */
package it.norronix.acnh_listafossili;

import androidx.recyclerview.widget.RecyclerView;

import app.fossil.FossilAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: Robolectric launches MainActivity as a device would, and this
 * prints what the screen shows. Run it with the start command of the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = MainActivityTest.launch();
        // Called only for its looper run, which lays out the cards before they are read.
        MainActivityTest.card(activity, 0);
        System.out.println(activity.getTitle() + "\n" + MainActivityTest.counter(activity));
        RecyclerView list = activity.findViewById(R.id.fossil_list);
        // Only attached children are printed, that is, the cards that fit on screen. The last line
        // gives the adapter's full count.
        for (int i = 0; i < list.getChildCount(); i++) {
            FossilAdapter.FossilViewHolder card = (FossilAdapter.FossilViewHolder) list.getChildViewHolder(list.getChildAt(i));
            System.out.println((card.donatedBox.isChecked() ? "[x] " : "[ ] ") + card.nameView.getText() + "  " + card.priceView.getText());
        }
        System.out.println(list.getAdapter().getItemCount() + " fossils on the list");
    }
}
