/*
 * Update action carrying a single song, fixed at construction, with the same shape as
 * SongRemovedAction.
 */
package app.ui;

public final class SongAddedAction extends BaseUpdateAction {
    public final KaraokeSongInfo song;

    public SongAddedAction(KaraokeSongInfo song) {
        this.song = song;
    }
}
