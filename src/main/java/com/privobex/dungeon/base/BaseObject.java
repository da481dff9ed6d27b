package com.privobex.dungeon.base;

/**
 * Base for everything updated in the object tree. The type stays null until setType, and it is the
 * key BaseMap stores the object under.
 */
public abstract class BaseObject {
    private IObjectType type;

    /**
     * Method update.
     * @param parent a pointer to parent object
     */
    public void update(BaseObject parent) { }

    public IObjectType getType() {
        return type;
    }

    public void setType(IObjectType type) {
        this.type = type;
    }
}
