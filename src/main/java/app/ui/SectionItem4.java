/*
 * Option item with fixed span bounds, a minimum of 1 and a maximum of 2.
 */
package app.ui;

public final class SectionItem4 extends BaseOptionItem {
	public final int minSpan = 1;
	public final int maxSpan = 2;
}
