/*
 * Shows the fossil list kept in MainActivity.fossils as cards in a RecyclerView, and turns a tap
 * on a card into a donated toggle. onBindViewHolder copies a fossil's name, price and flag into
 * the holder's views and installs the click listener. onDonatedClicked adjusts
 * MainActivity.instance.foundCount, flips the flag in the list entry and in the checkbox, then
 * saves the entry through the Room DAO on AppDatabase.databaseExecutor. The adapter reads the
 * static list on every call, so item count and binding follow whatever list MainActivity currently
 * holds.
 */
package app.fossil;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import it.norronix.acnh_listafossili.MainActivity;
import it.norronix.acnh_listafossili.R;
import it.norronix.acnh_listafossili.room.AppDatabase;

import java.util.List;

public class FossilAdapter extends RecyclerView.Adapter<FossilAdapter.FossilViewHolder> {
    public SharedPreferences prefs;

    /**
     * Holds the card's child views, looked up once by id when the holder is created, so binding
     * does not search the layout again.
     */
    public static class FossilViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public CheckBox donatedBox;
        public ImageView imageView;
        public TextView nameView;
        public TextView priceView;

        public FossilViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cv);
            this.nameView = view.findViewById(R.id.fossil_name);
            this.imageView = view.findViewById(R.id.fossil_image);
            this.donatedBox = view.findViewById(R.id.donated);
            this.priceView = view.findViewById(R.id.fossil_price);
        }
    }

    // Toggles the donated state of the fossil at that position, updates the counter and stores the
    // new state.
    public static void onDonatedClicked(FossilViewHolder holder, int position, View view) {
        // The checkbox still shows the old state here, so a checked box means the fossil is being
        // un-donated: with foundCount at 5, a checked box gives 4 and an unchecked one gives 6.
        if (holder.donatedBox.isChecked()) {
            MainActivity.instance.foundCount--;
        } else {
            MainActivity.instance.foundCount++;
        }
        MainActivity.instance.updateCountText();
        // The new flag is the inverse of the box, and the box is then set from the list entry so
        // that the view and the data agree.
        MainActivity.fossils.get(position).donated = !holder.donatedBox.isChecked();
        holder.donatedBox.setChecked(MainActivity.fossils.get(position).donated);
        // Saved off the main thread; getAll then delivers the list with the new flag.
        Fossil fossil = MainActivity.fossils.get(position);
        AppDatabase.databaseExecutor.execute(() -> AppDatabase.getInstance(view.getContext()).fossilDao().update(fossil));
    }

    public FossilAdapter(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public FossilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FossilViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fossil_card, parent, false));
    }

    // Fills the card with the name, price and donated flag of the fossil at that position. A tap
    // on the card toggles the flag.
    @Override
    public void onBindViewHolder(FossilViewHolder holder, int position) {
        Fossil fossil = MainActivity.fossils.get(position);
        holder.nameView.setText(fossil.name);
        holder.priceView.setText(fossil.sellingPrice);
        holder.donatedBox.setChecked(fossil.donated);
        // The position is read when the tap happens, not captured at bind time, so the listener
        // follows the holder if items move.
        holder.cardView.setOnClickListener(view -> onDonatedClicked(holder, holder.getAdapterPosition(), view));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        List<Fossil> list = MainActivity.fossils;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
