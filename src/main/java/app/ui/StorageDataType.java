/*
 * Lists the storage type tags with their integer codes and builds a lookup from code to constant
 * once, when the class loads.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public enum StorageDataType {
    NULL(1),
    STRING(2),
    NUMBER(3),
    BOOLEAN(4),
    OBJECT(5),
    ARRAY(6),
    MAP(7),
    LIST(8),
    /**
     * OTHER uses -1, which cannot clash with the codes 1 to 8.
     */
    OTHER(-1);
    
    public static final Companion Companion = new Companion();
    public static final Map<Integer, StorageDataType> idx;
    public final int code;

    static {
        StorageDataType[] values = values();
        int capacity = CollectionSizes.mapCapacity(values.length);
        // Capacity is at least 16; entries go in declaration order, so idx holds NULL first and
        // OTHER last.
        HashMap<Integer, StorageDataType> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (StorageDataType storageDataType : values) {
            linkedHashMap.put(storageDataType.getCode(), storageDataType);
        }
        idx = linkedHashMap;
    }

    private StorageDataType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
