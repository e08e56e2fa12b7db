/*
 * Wraps one row's payload together with the fixed view type that selects its layout.
 */
package app.ui.adapter;

public class ListItem<T> {

    public final int itemType;

    public T data;

    public ListItem(T data, int itemType, String topic) {
        this.data = data;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
