/*
 * Holds a Myna runtime session and declares an initial index constant of 0.
 */
package app.ui;

public final class TemplateHolder2 {
    public static final int INITIAL_INDEX = 0;
    public final MynaRuntimeSession renderer;

    public TemplateHolder2(MynaRuntimeSession renderer) {
        this.renderer = renderer;
    }
}
