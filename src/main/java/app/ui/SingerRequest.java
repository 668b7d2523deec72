/*
 * Song request that tags the given song with the REQUEST binding through SongRequestAction.
 */
package app.ui;

public final class SingerRequest extends SongRequestAction {
    public SingerRequest(KaraokeSongInfo song) {
        super(ItemBinding.REQUEST, song);
    }
}
