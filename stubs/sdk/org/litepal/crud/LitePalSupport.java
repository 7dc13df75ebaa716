// Stand-in for LitePal 3.x: base of the stored beans; each subclass is a table, its fields the columns.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long id;

    public boolean save() {
        id = LitePal.save(this, id);
        return id > 0;
    }

    public void assignId(long id) {
        this.id = id;
    }
}
