/*
 * Builds a SectionItem4: it creates the item, sets the title, then runs block on it so the caller
 * can configure it before it is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionBuilder {
	public static final SectionItem4 buildSection(
		String title, 
		Function1<? super SectionItem4, Unit> block) {
			SectionItem4 item = new SectionItem4();
			item.title = title;
			// block must not be null; it runs synchronously, so its changes are in place when the
			// item is returned.
			block.invoke(item);
			return item;
	}
}
