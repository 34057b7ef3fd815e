/*
 * Holds two raw lists, items and listeners, plus an active flag that starts as true.
 */
package unnamed;

import java.util.ArrayList;

public final class DualListHolder {
    public final ArrayList items;
    public final ArrayList listeners;
    public boolean active;

    public DualListHolder() {
        this.items = new ArrayList();
        this.listeners = new ArrayList();
        this.active = true;
    }
}
