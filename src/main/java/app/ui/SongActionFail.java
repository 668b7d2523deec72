/*
 * Immutable event carrying an ItemBinding and a song id, with equality over both fields. The
 * one-argument constructor sets the song id to -1.
 */
package app.ui;

public final class SongActionFail extends KaraokeEvent {
    public final ItemBinding type;
    public final long songId;

    public SongActionFail(ItemBinding type) {
        this(type, -1);
    }

    public SongActionFail(ItemBinding type, long songId) {
        this.type = type;
        this.songId = songId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SongActionFail)) {
                return false;
            }
            SongActionFail that = (SongActionFail) other;
            // type is compared with ==, so two distinct ItemBinding objects make the events
            // unequal even if those objects are equal by equals.
            return this.type == that.type && this.songId == that.songId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the type's hash times 31 with ViewUtils5.hashLong of the id. A null type throws
        // NullPointerException here.
        return this.type.hashCode() * 31 + ViewUtils5.hashLong(this.songId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("SongActionFail(type=")
                .append(this.type)
                .append(", songId=")
                .append(this.songId);
        // Produces text such as SongActionFail(type=..., songId=-1).
        return StringBuilderUtils.build(builder.append(')'));
    }
}
