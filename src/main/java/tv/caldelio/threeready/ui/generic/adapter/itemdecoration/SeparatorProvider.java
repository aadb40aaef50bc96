package tv.caldelio.threeready.ui.generic.adapter.itemdecoration;

import java.util.List;

/**
 * Provides a list of SeparatorItems.
 *
 */
public interface SeparatorProvider<T extends SeparatorItem> {
    /**
     * Element type lets callers keep subclasses such as LabeledSeparatorItem.
     */
    List<T> getItems();
}
