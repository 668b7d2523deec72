/*
 * Update action carrying a single song, fixed at construction, with the same shape as
 * SongAddedAction.
 */
package app.ui;

public final class SongRemovedAction extends BaseUpdateAction {
    public final KaraokeSongInfo song;

    public SongRemovedAction(KaraokeSongInfo song) {
        this.song = song;
    }
}
