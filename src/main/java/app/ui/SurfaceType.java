/*
 * Kinds of render surface, with Invalid first at ordinal 0.
 */
package app.ui;

public enum SurfaceType {
    Invalid,
    TextureView,
    SurfaceView,
    BitmapBufferGroup
}
