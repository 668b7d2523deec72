/*
 * Orders Pair elements by the preferIndex of the TabOrder in each pair's first slot, in ascending
 * order. A null pair or a null first slot counts as 0, so such elements sort among those with
 * index 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.TabOrder;

import java.util.Comparator;

import kotlin.Pair;

public final class TabOrderComparator<T> implements Comparator<T> {

    public static final TabOrderComparator<Object> INSTANCE = new TabOrderComparator<Object>();

    @Override
    public final int compare(T a, T b) {
        // Elements that are not Pairs, or whose first slot is not a TabOrder, throw
        // ClassCastException.
        Pair paramA = (Pair) a;
        Pair paramB = (Pair) b;
        int preferIndexA = 0;
        Object paramA1 = paramA;
        if (paramA1 != null && (paramA1 = ((Pair) paramA1).getFirst()) != null) {
            preferIndexA = ((TabOrder) paramA1).getPreferIndex();
        }
        int preferIndexB = 0;
        Object paramB1 = paramB;
        if (paramB1 != null && (paramB1 = ((Pair) paramB1).getFirst()) != null) {
            preferIndexB = ((TabOrder) paramB1).getPreferIndex();
        }
        return preferIndexA - preferIndexB;
    }
}
