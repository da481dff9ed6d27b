/*
 * Holds objects whose additions and removals are queued and only applied together at the start of
 * update. Children can therefore add or remove siblings while the list is being walked.
 */
package com.privobex.dungeon.base;

import com.privobex.dungeon.util.SortedArrayList;

public class BaseList extends BaseObject {
    protected SortedArrayList<BaseObject> objects = new SortedArrayList<BaseObject>();
    protected SortedArrayList<BaseObject> additions = new SortedArrayList<BaseObject>();
    protected SortedArrayList<BaseObject> removals = new SortedArrayList<BaseObject>();

    public void add(BaseObject object) {
        additions.add(object);
    }

    public BaseObject get(int index) {
        return objects.get(index);
    }

    public void remove(BaseObject object) {
        removals.add(object);
    }

    public int getSize() {
        return objects.size();
    }

    /**
     * Pending additions count as content but pending removals do not; getSize counts applied
     * objects only.
     */
    public boolean isEmpty() {
        return objects.isEmpty() && additions.isEmpty();
    }

    /**
     * Additions go in before removals are processed, so a removal queued in the same round as the
     * add is handled after that add.
     */
    public void applyChanges() {
        int addSize = additions.size();
        if (addSize > 0) {
            for (int i = 0; i < addSize; i++) {
                objects.add(additions.get(i));
            }
            additions.clear();
        }

        int removeSize = removals.size();
        if (removeSize > 0) {
            for (int i = 0; i < removeSize; i++) {
                objects.remove(removals.get(i));
            }
            removals.clear();
        }
    }

    /**
     * Copies the other list's queued additions into this queue and its applied objects straight
     * into this list, with no applyChanges; the other list's removals are not carried over. The
     * local objects hides the field, hence this.objects below.
     */
    public void merge(BaseList list) {
        SortedArrayList<BaseObject> objects = list.getAdditions();
        int addSize = objects.size();
        if (addSize > 0) {
            for (int i = 0; i < addSize; i++) {
                additions.add(objects.get(i));
            }
        }

        objects = list.getObjects();
        int objectSize = objects.size();
        if (objectSize > 0) {
            for (int i = 0; i < objectSize; i++) {
                this.objects.add(objects.get(i));
            }
        }
    }

    public void update(BaseObject parent) {
        applyChanges();
        // The size is read after applyChanges. Whatever a child adds or removes during the loop
        // lands in the queues, so this list stays fixed until the next update.
        int objectSize = objects.size();
        if (objectSize > 0) {
            for (int i = 0; i < objectSize; i++) {
                objects.get(i).update(this);
            }
        }
    }

    public SortedArrayList<BaseObject> getObjects() {
        return objects;
    }

    public SortedArrayList<BaseObject> getAdditions() {
        return additions;
    }
}
