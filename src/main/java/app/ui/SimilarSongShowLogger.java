/*
 * Logs a similar_song_show event with a music id, a song count and a target user each time it is
 * invoked.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SimilarSongShowLogger extends Lambda implements Function1 {
    public final String musicId;
    public final int songNumber;
    public final String toUserId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EventTracker43.trackEventAll(
                "similar_song_show",
                _0NwL.LJIIIIZZ(new Pair[]{
                        new Pair("music_id", this.musicId),
                        new Pair("song_number", String.valueOf(this.songNumber)),
                        new Pair("to_user_id", this.toUserId)
                })
        );
        return Unit.INSTANCE;
    }

    public SimilarSongShowLogger(String str, int i, String str2) {
        super(1);
        this.musicId = str;
        this.songNumber = i;
        this.toUserId = str2;
    }
}
