/*
 * Plain KaraokeAction, not a BaseUpdateAction, carrying one song fixed at construction.
 */
package app.ui;

public final class SongUpdateAction extends KaraokeAction {
    public final KaraokeSongInfo song;

    public SongUpdateAction(KaraokeSongInfo song) {
        this.song = song;
    }
}
