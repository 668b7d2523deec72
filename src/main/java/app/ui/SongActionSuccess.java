/*
 * Immutable event carrying an ItemBinding and a song id, with equality over both fields; there is
 * no default id.
 */
package app.ui;

public final class SongActionSuccess extends KaraokeEvent {
    public final ItemBinding type;
    public final long songId;

    public SongActionSuccess(ItemBinding type, long songId) {
        this.type = type;
        this.songId = songId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SongActionSuccess)) {
                return false;
            }
            SongActionSuccess that = (SongActionSuccess) other;
            // type is compared with ==, so distinct ItemBinding objects make the events unequal
            // even if those objects are equal by equals.
            return this.type == that.type && this.songId == that.songId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the type's hash times 31 with ViewUtils5.hashLong of the id. A null type throws
        // NullPointerException.
        return this.type.hashCode() * 31 + ViewUtils5.hashLong(this.songId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("SongActionSuccess(type=")
                .append(this.type)
                .append(", songId=")
                .append(this.songId);
        // Closes the text with ')' in the form SongActionSuccess(type=..., songId=...).
        return StringBuilderUtils.build(builder.append(')'));
    }
}
