/*
 * Ranks action items for display: each constant carries a value, and sortByType orders ItemAdapter
 * items by it, with None first and the favorites pair last.
 */
package tv.caldelio.threeready.ui.generic.adapter;

import java.util.Comparator;
import java.util.List;

public enum ItemType {
    None(0),
    Filter(1),
    Clear(1),
    Rent(1),
    Buy(2),
    Sort(2),
    DeleteAll(2),
    Subscribe(3),
    Select(3),
    DeleteSelected(3),
    Watch(4),
    Manage(4),
    Trailer(5),
    Record(5),
    Stop(5),
    Cancel(5),
    Delete(5),
    AddToFavorites(6),
    RemoveFromFavorites(6);

    // Value to order items
    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    private static Integer getSortKey(ItemAdapter.Item item) {
       return item.type.getValue();
    }

    /**
     * Sorts the passed list in place and returns that same list. List.sort is stable, so equal
     * ranks such as Filter, Clear and Rent keep their input order.
     */
    public static List<ItemAdapter.Item> sortByType(List<ItemAdapter.Item> list) {
        list.sort(Comparator.comparing(ItemType::getSortKey));
        return list;
    }

    public int getValue() {
        return value;
    }
}
