/*
 * Turns compact path data into an android.graphics.Path, replaying one drawing call per verb byte
 * while reading that verb's coordinates from one float array in order. lastX and lastY hold the
 * current point after each move, line, curve and arc, because arcTo is given only an arc's end and
 * takes its start from them. Arcs are converted from endpoint form to centre form and then drawn
 * as cubic Bezier curves, each covering at most a quarter turn, mapped from a unit circle by a
 * matrix. The public methods can append more segments after the constructor finishes.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Path;

public final class SvgPathBuilder {
    /**
     * Output path. It is built in the constructor and stays empty when the data is null.
     */
    public final Path path;
    /**
     * Current point, which arcTo uses as the arc's start. It is not updated by close.
     */
    public float lastX;
    public float lastY;

    public SvgPathBuilder(SvgPathData pathData) {
        this.path = new Path();
        if (pathData == null) {
            return;
        }
        int dataPointer = 0;
        for (int verbIndex = 0; verbIndex < pathData.verbCount; ++verbIndex) {
            byte verb = pathData.verbs[verbIndex];
            if (verb == 0) {
                float mx = pathData.points[dataPointer++];
                float my = pathData.points[dataPointer++];
                moveTo(mx, my);
            }
            else if (verb == 1) {
                float lx = pathData.points[dataPointer++];
                float ly = pathData.points[dataPointer++];
                path.lineTo(lx, ly);
                lastX = lx;
                lastY = ly;
            }
            else if (verb == 2) {
                float cx1 = pathData.points[dataPointer++];
                float cy1 = pathData.points[dataPointer++];
                float cx2 = pathData.points[dataPointer++];
                float cy2 = pathData.points[dataPointer++];
                float cx3 = pathData.points[dataPointer++];
                float cy3 = pathData.points[dataPointer++];
                path.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
                lastX = cx3;
                lastY = cy3;
            }
            else if (verb == 3) {
                float cx = pathData.points[dataPointer++];
                float cy = pathData.points[dataPointer++];
                float cx2 = pathData.points[dataPointer++];
                float cy2 = pathData.points[dataPointer++];
                quadTo(cx, cy, cx2, cy2);
            }
            else if (verb == 8) {
                close();
            }
            else {
                // Arc verbs carry the large-arc and sweep flags in their low bits
                boolean largeArc = (verb & 0x2) != 0;
                boolean sweep = (verb & 0x1) != 0;
                // Arc floats come in this order: both radii, rotation in degrees, then the end
                // point.
                float rxArc = pathData.points[dataPointer++];
                float ryArc = pathData.points[dataPointer++];
                float angle = pathData.points[dataPointer++];
                float ax = pathData.points[dataPointer++];
                float ay = pathData.points[dataPointer++];
                arcTo(rxArc, ryArc, largeArc, sweep, angle, ax, ay);
            }
        }
    }

    // Converts an SVG elliptical arc into cubic Bezier segments
    public final void arcTo(float rx, float ry, boolean useLargeArc, boolean sweepPositive, float rotation, float x, float y) {
        float l1 = lastX;
        float l2 = lastY;
        // An arc ending at the current point draws nothing; only the current point is reset below.
        if (l1 != x || l2 != y) {
            // A zero radius degenerates to a straight line to the end point, handled in the else
            // branch.
            if (rx != 0.0f && ry != 0.0f) {
                float rrx = Math.abs(rx);
                float rry = Math.abs(ry);
                // Rotation is reduced modulo 360 degrees before conversion, and negative radii
                // were made positive just above.
                double angleRad = Math.toRadians(rotation % 360.0d);
                double cosA = Math.cos(angleRad);
                double sinA = Math.sin(angleRad);
                double dx2 = (l1 - x) / 2.0d;
                double dy2 = (l2 - y) / 2.0d;
                // Half the chord from the end to the start point, rotated by minus the rotation
                // into the ellipse's own axes. Example: from (0,0) to (10,0) with no rotation
                // gives x1p = -5 and y1p = 0.
                double x1p = (cosA * dx2) + (sinA * dy2);
                double y1p = ((-sinA) * dx2) + (cosA * dy2);
                double rx2 = rrx * rrx;
                double ry2 = rry * rry;
                double x1p2 = x1p * x1p;
                double y1p2 = y1p * y1p;
                // A lambda above 1 means the radii are too small to reach the end point, so both
                // are scaled by its square root, with a small margin. With radius 2 in the
                // example, lambda is 6.25 and the radii become about 5.
                double lambda = (x1p2 / rx2) + (y1p2 / ry2);
                if (lambda > 0.99999d) {
                    double lambdaRoot = Math.sqrt(lambda);
                    rrx = (float) (rrx * (lambdaRoot * 1.00001d));
                    rry = (float) ((lambdaRoot * 1.00001d) * rry);
                    rx2 = rrx * rrx;
                    ry2 = rry * rry;
                }
                // Picks which of the two possible centres is used: -1 when largeArc equals sweep,
                // otherwise +1.
                double sign = useLargeArc == sweepPositive ? -1.0d : 1.0d;
                double term = ((rx2 * ry2) - (rx2 * y1p2) - (ry2 * x1p2)) / ((rx2 * y1p2) + (ry2 * x1p2));
                // Rounding, notably after the scaling above, can make the term slightly negative;
                // clamping keeps the square root defined.
                if (term < 0.0d) {
                    term = 0.0d;
                }
                double coef = sign * Math.sqrt(term);
                double cxp = coef * ((rrx * y1p) / rry);
                double cyp = coef * (-((rry * x1p) / rrx));
                // Example with radius 10, largeArc false and sweep true: term is 3, coef is about
                // 1.732, cyp is about 8.66, and the centre lands at (5, 8.66), 10 from both ends.
                double cx = ((l1 + x) / 2.0d) + ((cosA * cxp) - (sinA * cyp));
                double cy = ((l2 + y) / 2.0d) + ((sinA * cxp) + (cosA * cyp));
                // u and v are the start and end points relative to the centre, divided by the
                // radii, so they lie on a unit circle. The example gives u = (-0.5, -0.866) and v
                // = (0.5, -0.866).
                double uX = (x1p - cxp) / rrx;
                double uY = (y1p - cyp) / rry;
                double vX = (-x1p - cxp) / rrx;
                double vY = (-y1p - cyp) / rry;
                // Start angle, signed by uY. The example gives minus 120 degrees.
                double theta1 = (uY < 0.0d ? -1.0d : 1.0d) * Math.acos(uX / Math.sqrt((uX * uX) + (uY * uY)));
                double dot = (uX * vX) + (uY * vY);
                double len = Math.sqrt(((uX * uX) + (uY * uY)) * ((vX * vX) + (vY * vY)));
                double cos = dot / len;
                // The cross product's sign gives the turn direction, and the cosine is clamped so
                // acos stays defined. The example turns +60 degrees.
                double delta = (uX * vY) - (uY * vX) < 0.0d ? -1.0d : 1.0d;
                if (cos < -1.0d) {
                    cos = -1.0d;
                }
                else if (cos > 1.0d) {
                    cos = 1.0d;
                }
                delta *= Math.acos(cos);
                if (delta == 0.0d) {
                    path.lineTo(x, y);
                    lastX = x;
                    lastY = y;
                    return;
                }
                // Forces the sweep to the flag's direction: negative when sweep is false and
                // positive when true, adding or subtracting a full turn as needed.
                if (!sweepPositive) {
                    if (delta > 0.0d) {
                        delta -= 6.283185307179586d;
                    }
                }
                else {
                    if (delta < 0.0d) {
                        delta += 6.283185307179586d;
                    }
                }
                double delta2 = delta % 6.283185307179586d;
                double theta12 = theta1 % 6.283185307179586d;
                // Each segment covers at most a quarter turn. Example: 60 degrees gives 1 segment,
                // and 270 degrees gives 3.
                int segments = (int) Math.ceil(Math.abs(2.0d * delta2) / 3.141592653589793d);
                double segmentAngle = delta2 / segments;
                double halfSegmentAngle = segmentAngle / 2.0d;
                // Handle length 4/3 times tan of a quarter of the segment angle, for a unit
                // circle. For 60 degrees it is about 0.357.
                double h = ((1.3333333333333333d * Math.sin(halfSegmentAngle)) / (Math.cos(halfSegmentAngle) + 1.0d));
                // Six floats per segment: two control points and the segment's end point.
                float[] arcPoints = new float[(segments * 3) << 1];
                int offset = 0;
                for (int i = 0; i < segments; ++i) {
                    double angleStart = (i * segmentAngle) + theta12;
                    double cosStart = Math.cos(angleStart);
                    double sinStart = Math.sin(angleStart);
                    int i2 = offset + 1;
                    // First control point: the segment start moved along its tangent by h.
                    arcPoints[offset] = (float) (cosStart - (h * sinStart));
                    int i3 = i2 + 1;
                    arcPoints[i2] = (float) (sinStart + (h * cosStart));
                    double angleEnd = angleStart + segmentAngle;
                    double cosEnd = Math.cos(angleEnd);
                    double sinEnd = Math.sin(angleEnd);
                    int i4 = i3 + 1;
                    // Second control point: the segment end moved back along its tangent by h,
                    // followed by the end itself.
                    arcPoints[i3] = (float) (cosEnd + (h * sinEnd));
                    int i5 = i4 + 1;
                    arcPoints[i4] = (float) (sinEnd - (h * cosEnd));
                    int i6 = i5 + 1;
                    arcPoints[i5] = (float) cosEnd;
                    offset = i6 + 1;
                    arcPoints[i6] = (float) sinEnd;
                }
                // Post-ordering scales by the radii first, then rotates by the rotation in
                // degrees, then moves to the centre. Any other order would distort the ellipse.
                Matrix matrix = new Matrix();
                matrix.postScale(rrx, rry);
                matrix.postRotate(rotation);
                matrix.postTranslate((float) cx, (float) cy);
                matrix.mapPoints(arcPoints);
                // The final point is replaced by the exact target, so float drift cannot leave a
                // gap before the next segment.
                arcPoints[arcPoints.length - 2] = x;
                arcPoints[arcPoints.length - 1] = y;
                for (int i = 0; i < arcPoints.length; i += 6) {
                    float p1x = arcPoints[i];
                    float p1y = arcPoints[i + 1];
                    float p2x = arcPoints[i + 2];
                    float p2y = arcPoints[i + 3];
                    float p3x = arcPoints[i + 4];
                    float p3y = arcPoints[i + 5];
                    path.cubicTo(p1x, p1y, p2x, p2y, p3x, p3y);
                    lastX = p3x;
                    lastY = p3y;
                }
            }
            else {
                path.lineTo(x, y);
                lastX = x;
                lastY = y;
            }
        }
        // Runs for every case, including the skipped zero-length arc, so the next command always
        // starts from the requested end point.
        lastX = x;
        lastY = y;
    }

    public final void close() {
        path.close();
    }

    /**
     * Starts a new contour and makes its point current for any following arc.
     */
    public final void moveTo(float x, float y) {
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public final void quadTo(float cx, float cy, float x, float y) {
        path.quadTo(cx, cy, x, y);
        lastX = x;
        lastY = y;
    }
}
