/*
 * Holds three axis vectors, set on creation to the unit vectors (1,0,0), (0,1,0) and (0,0,1).
 */
package app.ui;

public final class SpatialAudioConfig {
    public final Vector3 xAxis;
    public final Vector3 yAxis;
    public final Vector3 zAxis;

    public SpatialAudioConfig() {
        this.xAxis = new Vector3(1.0f, 0.0f, 0.0f);
        this.yAxis = new Vector3(0.0f, 1.0f, 0.0f);
        this.zAxis = new Vector3(0.0f, 0.0f, 1.0f);
    }
}
