package app.fossil.db;

/**
 * Declares no members; FossilDaoImpl adds insert and the statement adapters.
 */
public interface FossilDao {
}
