package app.ui;

/** Callbacks for slot items. */
public interface SlotListener {
    void onSlotAdded(BottomBarItem item);
    /**
     * Updates also carry the editor context; additions receive only the item.
     */
    void onSlotUpdated(BottomBarItem item, EditorContext2 context);
}
