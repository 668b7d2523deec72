/*
 * Holds an SVGRender together with the width, height, stroke width, scale, colour, alpha and flag
 * values given with it. It only stores them as final fields.
 */
package app.ui;

import com.zenlafen.serval.svg.SVGRender;

public final class SvgRenderData implements SvgRenderable {
    public final SVGRender svgRender;
    public final float width;
    public final float height;
    public final float strokeWidth;
    public final float scale;
    public final int color;
    public final int alpha;
    public final int flags;

    /**
     * Each argument is stored as given; the SVGRender reference is kept, not copied.
     */
    public SvgRenderData(SVGRender svgRender, float width, float height, float strokeWidth, float scale, int color, int alpha, int flags) {
        this.svgRender = svgRender;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.scale = scale;
        this.color = color;
        this.alpha = alpha;
        this.flags = flags;
    }
}
