/*
 * Plain holder for one fossil row: its name, selling price and preview strings, and whether it has
 * been donated.
 */
package app.fossil;

public class Fossil {
    public boolean donated;
    public String name;
    public String preview;
    public String sellingPrice;

    public Fossil(String name, String sellingPrice, String preview, boolean donated) {
        this.name = name;
        this.sellingPrice = sellingPrice;
        this.donated = donated;
        this.preview = preview;
    }
}
