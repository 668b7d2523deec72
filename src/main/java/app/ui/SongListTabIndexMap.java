/*
 * Builds a lookup from SongListTab ordinals to case numbers 1 to 5, so code can switch on a tab.
 * It also touches the PlaybackState enum while the class is loading.
 */
package app.ui;

public final class SongListTabIndexMap {
    // Maps SongListTab ordinals to switch case indices.
    public static final int[] TAB_SWITCH_MAP;

    static {
        // Sized to the enum so every ordinal has a slot. Slots never set stay 0, which no case
        // number uses.
        int[] indices = new int[SongListTab.values().length];
        // Each entry is guarded on its own, so a constant absent at run time leaves only its slot
        // at 0 instead of failing class loading.
        try {
            indices[SongListTab.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SongListTab.LIBRARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SongListTab.REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SongListTab.VIEWER_SINGS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SongListTab.QUEUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        TAB_SWITCH_MAP = indices;
        // Touching PlaybackState makes the JVM initialize that enum now. Its ordinals are read but
        // no table is kept for them.
        PlaybackState.values();
        try {
            PlaybackState.PLAY.ordinal();
        } catch (NoSuchFieldError e) {}
        try {
            PlaybackState.PAUSE.ordinal();
        } catch (NoSuchFieldError e) {}
    }
}
