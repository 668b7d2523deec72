/*
 * Holds one SharedComponent, created when the class loads and shared by all callers.
 */
package app.ui;

public final class SharedInstances2
{
	public static final SharedComponent SHARED = new SharedComponent();

	public SharedInstances2() {}
}
