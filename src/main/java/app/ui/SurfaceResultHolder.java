/*
 * Holds a Surface, passing it to ValueHolder3 with true and also keeping it in its own field.
 */
package app.ui;

import android.view.Surface;

public final class SurfaceResultHolder extends ValueHolder3<Surface> {
	public final Surface surface;

	public SurfaceResultHolder(Surface surface) {
		super(surface, true);
		this.surface = surface;
	}
}
