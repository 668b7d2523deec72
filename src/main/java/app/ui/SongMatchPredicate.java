/*
 * Predicate that is true only when a Song2's song id and singer id both equal the captured pair.
 * For example, the pair (5, 9) matches song 5 sung by singer 9 but not song 5 sung by singer 8.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SongMatchPredicate extends LambdaBase implements Function1 {
    public final long songId;
    public final long singerId;

    public SongMatchPredicate(long songId2, long singerId2) {
        super(1);
        this.songId = songId2;
        this.singerId = singerId2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Song2 argument makes this cast throw ClassCastException.
        Song2 song2 = (Song2) obj;
        if (song2.songId == this.songId && song2.getSingerId() == this.singerId) {
            return true;
        }
        return false;
    }
}
