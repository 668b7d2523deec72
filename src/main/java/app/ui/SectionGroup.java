/*
 * Option item owning a mutable list of LevelItem children that starts empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SectionGroup extends BaseOptionItem {
    public final List<LevelItem> children = new ArrayList();
}
