/*
 * Describes one slot by its slot key, token and assem type.
 */
package app.ui;

import com.bytedance.assem.arch.view.UISlotAssem;

public interface SlotItem<TOKEN extends Enum<TOKEN>> {
    AssemSlotKey getSlotKey();

    SlotToken getToken();

    AssemType<? extends UISlotAssem> getType();
}
