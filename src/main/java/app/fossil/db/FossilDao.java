package app.fossil.db;

import androidx.lifecycle.LiveData;

import app.fossil.Fossil;

import java.util.List;

/**
 * Declares what the app calls; FossilDaoImpl implements it with the statement adapters.
 */
public interface FossilDao {
    void insert(Fossil fossil);

    LiveData<List<Fossil>> getAll();

    void update(Fossil fossil);
}
