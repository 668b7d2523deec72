/*
 * Builds a table from each config type's ordinal to a case number from 1 to 8, filled once when
 * the class initializes.
 */
package app.ui;

import com.bytedance.ies.abmock.SaveConfigType$ConfigType;

public final class SaveConfigTypeMap {
    public static final int[] $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType;

    static {
        // Sized by the enum's constant count; any constant without an entry keeps 0. For example,
        // map[BOOLEAN.ordinal()] is 1 and map[OBJECT.ordinal()] is 8.
        int[] map = new int[SaveConfigType$ConfigType.values().length];
        map[SaveConfigType$ConfigType.BOOLEAN.ordinal()] = 1;
        map[SaveConfigType$ConfigType.INT.ordinal()] = 2;
        map[SaveConfigType$ConfigType.LONG.ordinal()] = 3;
        map[SaveConfigType$ConfigType.DOUBLE.ordinal()] = 4;
        map[SaveConfigType$ConfigType.FLOAT.ordinal()] = 5;
        map[SaveConfigType$ConfigType.STRING.ordinal()] = 6;
        map[SaveConfigType$ConfigType.STRING_ARRAY.ordinal()] = 7;
        map[SaveConfigType$ConfigType.OBJECT.ordinal()] = 8;
        $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType = map;
    }
}
