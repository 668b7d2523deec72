/*
 * Base for section items, each carrying a fixed PdpItemType set when it is constructed.
 */
package app.ui;

public abstract class SectionItem3
{
	public final PdpItemType type;

	public SectionItem3(PdpItemType type)
	{
		this.type = type;
	}
}
