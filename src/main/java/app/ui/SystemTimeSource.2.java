/*
 * A time source that reads System.nanoTime, which suits measuring elapsed time but not reading
 * wall-clock time.
 */
package app.ui;

public final class SystemTimeSource extends TimeSource {
	@Override
	public final long read() {
		return System.nanoTime();
	}
}
