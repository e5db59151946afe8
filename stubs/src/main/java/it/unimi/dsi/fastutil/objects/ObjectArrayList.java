// Stand-in for fastutil's ObjectArrayList: a plain ArrayList (LootTable.generateLoot returns one).
package it.unimi.dsi.fastutil.objects;

import java.util.ArrayList;
import java.util.Collection;

public class ObjectArrayList<K> extends ArrayList<K> {
    public ObjectArrayList() {
    }

    public ObjectArrayList(Collection<? extends K> c) {
        super(c);
    }
}
