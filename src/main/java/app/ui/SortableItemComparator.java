/*
 * Orders MessageTooltipInfo values by ascending priority; for example, priorities 3 and 5 give -2,
 * so the one with priority 3 sorts first. Arguments of any other type throw ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class SortableItemComparator<T> implements Comparator {
    public static final SortableItemComparator INSTANCE = new SortableItemComparator<>();

    @Override
    public final int compare(Object obj, Object obj2) {
        MessageTooltipInfo messageTooltipInfo = (MessageTooltipInfo) obj;
        MessageTooltipInfo messageTooltipInfo2 = (MessageTooltipInfo) obj2;
        return messageTooltipInfo.priority - messageTooltipInfo2.priority;
    }
}
