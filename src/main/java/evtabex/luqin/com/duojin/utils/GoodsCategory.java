package evtabex.luqin.com.duojin.utils;

/**
 * One entry of a single-choice picker: its index and the name shown for it. toString gives the
 * name, which is what a picker shows for an item.
 */
public class GoodsCategory {

    private int id;
    private String name;

    public GoodsCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
