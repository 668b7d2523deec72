/*
 * An immutable value holding one user's video mute, audio mute and audio occupied flags plus an
 * integer online state. Equality, hashing and a readable string are all built from these four
 * fields.
 */
package app.ui;

public final class SeiUserState {
    public final boolean isAudioMute;
    public final boolean isAudioOccupied;
    public final boolean isVideoMute;
    public final int onLineUserState;

    /**
     * The parameter order differs from the field declaration order: video mute comes first, then
     * audio mute, online state and audio occupied.
     */
    public SeiUserState(boolean isVideoMute2, boolean isAudioMute2, int onLineUserState2, boolean isAudioOccupied2) {
        this.isVideoMute = isVideoMute2;
        this.isAudioMute = isAudioMute2;
        this.onLineUserState = onLineUserState2;
        this.isAudioOccupied = isAudioOccupied2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeiUserState)) {
            return false;
        }
        SeiUserState seiUserState = (SeiUserState) obj;
        // Two states are equal only when all four fields match; an object of any other class is
        // never equal.
        return this.isVideoMute == seiUserState.isVideoMute && this.isAudioMute == seiUserState.isAudioMute && this.onLineUserState == seiUserState.onLineUserState && this.isAudioOccupied == seiUserState.isAudioOccupied;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order with multiplier 31, so equal states always
        // produce the same hash.
        return (((((SystemHelpers.hashBoolean(this.isVideoMute) * 31) + SystemHelpers.hashBoolean(this.isAudioMute)) * 31) + this.onLineUserState) * 31) + SystemHelpers.hashBoolean(this.isAudioOccupied);
    }

    @Override
    public final String toString() {
        // Produces, for example, SeiUserState(isVideoMute=true, isAudioMute=false,
        // onLineUserState=2, isAudioOccupied=false).
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("SeiUserState(isVideoMute=");
        sb.append(this.isVideoMute);
        sb.append(", isAudioMute=");
        sb.append(this.isAudioMute);
        sb.append(", onLineUserState=");
        sb.append(this.onLineUserState);
        sb.append(", isAudioOccupied=");
        sb.append(this.isAudioOccupied);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
