/*
 * Plain holder for stream frame sizes: the live origin and live sizes, the multi-guest and cohost
 * sizes, and an aspect ratio. The sizes start at 0 and the ratio at null until set, and toString
 * prints every field.
 */
package app.ui;

public final class StreamSetSpec {
    public int liveOriginWidth;
    public int liveOriginHeight;
    public int liveWidth;
    public int liveHeight;
    public int multiGuestWidth;
    public int multiGuestHeight;
    public int cohostWidth;
    public int cohostHeight;
    public AspectRatio2 aspectRatio;

    @Override
    public String toString() {
        return "StreamSetSpec{" +
            "liveOriginWidth=" + liveOriginWidth +
            ", liveOriginHeight=" + liveOriginHeight +
            ", liveWidth=" + liveWidth +
            ", liveHeight=" + liveHeight +
            ", multiGuestWidth=" + multiGuestWidth +
            ", multiGuestHeight=" + multiGuestHeight +
            ", cohostWidth=" + cohostWidth +
            ", cohostHeight=" + cohostHeight +
            ", aspectRatio=" + aspectRatio +
            '}';
    }
}
