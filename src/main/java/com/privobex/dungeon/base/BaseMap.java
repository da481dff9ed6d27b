/*
 * Keeps at most one object per type, keyed by each object's getType, with additions and removals
 * queued and applied at the start of update, as in BaseList.
 */
package com.privobex.dungeon.base;

import java.util.HashMap;

public class BaseMap extends BaseObject {
    protected HashMap<IObjectType, BaseObject> objects = new HashMap<IObjectType, BaseObject>();
    protected HashMap<IObjectType, BaseObject> additions = new HashMap<IObjectType, BaseObject>();
    protected HashMap<IObjectType, BaseObject> removals = new HashMap<IObjectType, BaseObject>();

    /**
     * A second add of the same type before applyChanges replaces the first queued object.
     */
    public void add(BaseObject object) {
        additions.put(object.getType(), object);
    }

    public BaseObject get(IObjectType objectType) {
        return objects.get(objectType);
    }

    public void remove(IObjectType objectType) {
        // Only applied objects are looked up, so an object still waiting in additions cannot yet
        // be queued for removal.
        BaseObject object = get(objectType);
        if (object != null)
            removals.put(object.getType(), object);
    }

    public int getSize() {
        return objects.size();
    }

    /**
     * Size once pending changes apply, e.g. 3 applied, 1 queued addition of a new type and 1
     * queued removal gives 3 + 1 - 1 = 3.
     */
    public int getActualSize() {
        return objects.size() + additions.size() - removals.size();
    }

    public boolean isEmpty() {
        return objects.isEmpty() && additions.isEmpty();
    }

    public void applyChanges() {
        int addSize = additions.size();
        if (addSize > 0) {
            for (IObjectType objectType : additions.keySet()) {
                objects.put(objectType, additions.get(objectType));
            }
            additions.clear();
        }

        int removeSize = removals.size();
        if (removeSize > 0) {
            for (IObjectType objectType : removals.keySet()) {
                objects.remove(objectType);
            }
            removals.clear();
        }
    }

    @Override
    public void update(BaseObject parent) {
        applyChanges();
        int objectSize = objects.size();
        if (objectSize > 0) {
            // Children's changes during this loop go to the queues, so the key set is not modified
            // while it is being iterated.
            for (IObjectType objectType : objects.keySet()) {
                objects.get(objectType).update(this);
            }
        }
    }

    public HashMap<IObjectType, BaseObject> getObjects() {
        return objects;
    }

    public HashMap<IObjectType, BaseObject> getAdditions() {
        return additions;
    }
}
