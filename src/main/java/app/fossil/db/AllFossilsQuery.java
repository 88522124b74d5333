/*
 * Runs the all-rows query that FossilDaoImpl.getAll hands to Room's LiveData, and maps each cursor
 * row to a Fossil. call looks up the column positions by name once, walks the cursor, and closes
 * it in the finally even if a lookup or a read throws. finalize releases the shared query object.
 */
package app.fossil.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.fossil.Fossil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AllFossilsQuery implements Callable<List<Fossil>> {
    public final FossilDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AllFossilsQuery(FossilDaoImpl fossilDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = fossilDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public List<Fossil> call() {
        Cursor cursor = this.dao.database.query(this.query, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks one of the four columns, instead of
            // reading from a wrong index.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fossil_name");
            int sellingPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fossil_sellingPrice");
            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fossil_preview");
            int donatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fossil_donated");
            ArrayList<Fossil> fossils = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // fossil_donated is stored as an integer: 0 maps to false, and any other value,
                // such as 1, maps to true.
                fossils.add(new Fossil(cursor.getString(nameIndex), cursor.getString(sellingPriceIndex), cursor.getString(previewIndex), cursor.getInt(donatedIndex) != 0));
            }
            return fossils;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Runs query.release() when the collector finalizes this object.
        this.query.release();
    }
}
