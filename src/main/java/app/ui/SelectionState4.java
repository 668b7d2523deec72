package app.ui;

/** Holds a listener and two queues of markers. */
public final class SelectionState4 {

    /**
     * The listener stays null until assigned, and both queues start empty.
     */
    public SelectionListener4 listener;
    public final FragmentDeque<Marker12> addedItems = new FragmentDeque<>();
    public final FragmentDeque<Marker12> removedItems = new FragmentDeque<>();
}
