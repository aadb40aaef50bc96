/*
 * Holds PersonalInfoData elements in an ArrayList that also implements Companion. The Object-typed
 * contains, indexOf, lastIndexOf and remove overrides filter by type, then delegate to typed
 * helpers that call the ArrayList versions.
 */
package app.types;

import java.util.ArrayList;

public final class TypeArrayList extends ArrayList<PersonalInfoData> implements Companion {

    public TypeArrayList(int capacity) {
        super(capacity);
    }

    public boolean containsElement(PersonalInfoData element) {
        return super.contains(element);
    }

    public int count() {
        return super.size();
    }

    @Override
    public final boolean contains(Object element) {
        // null and values of other types fail the instanceof test, so contains(null) is false even
        // if a null element was added. indexOf, lastIndexOf and remove act the same way, returning
        // -1 or false.
        if (!(element instanceof PersonalInfoData)) return false;
        return containsElement((PersonalInfoData) element);
    }

    public int indexOfElement(PersonalInfoData element) {
        return super.indexOf(element);
    }

    public int lastIndexOfElement(PersonalInfoData element) {
        return super.lastIndexOf(element);
    }

    public boolean removeElement(PersonalInfoData element) {
        return super.remove(element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof PersonalInfoData)) return -1;
        return indexOfElement((PersonalInfoData) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof PersonalInfoData)) return -1;
        return lastIndexOfElement((PersonalInfoData) element);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof PersonalInfoData)) return false;
        return removeElement((PersonalInfoData) element);
    }

    @Override
    public final int size() {
        // Routes through count, which reads ArrayList's own size, so this does not recurse.
        return count();
    }
}
