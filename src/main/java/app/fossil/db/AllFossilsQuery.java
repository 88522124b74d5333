package app.fossil.db;

import android.database.Cursor;

import b.b.k.r;
import b.q.k;

import app.fossil.Fossil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query into Fossil objects. The cursor is closed even when reading throws.
 */
public class AllFossilsQuery implements Callable {
    public final FossilDaoImpl dao;
    public final k query;

    public AllFossilsQuery(FossilDaoImpl fossilDaoImpl, k roomQuery) {
        this.dao = fossilDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public Object call() {
        Cursor cursor = this.dao.database.a(this.query, null);
        try {
            int nameIndex = r.a(cursor, "fossil_name");
            int sellingPriceIndex = r.a(cursor, "fossil_sellingPrice");
            int previewIndex = r.a(cursor, "fossil_preview");
            int donatedIndex = r.a(cursor, "fossil_donated");
            ArrayList<Fossil> fossils = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Any nonzero fossil_donated reads as donated. NULL text columns come back as null
                // strings.
                fossils.add(new Fossil(cursor.getString(nameIndex), cursor.getString(sellingPriceIndex), cursor.getString(previewIndex), cursor.getInt(donatedIndex) != 0));
            }
            return fossils;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Runs query.b() when the collector finalizes this object.
        this.query.b();
    }
}
