/*
 * Inserts a SpacerAweme directly before the first square-type item, and leaves a list without one
 * unchanged.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SquareItemInserter extends AwemeInterceptor<Unit> {
    public SquareItemInserter() {
        super(/* state= */ Unit.INSTANCE);
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return true;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        ArrayList<Aweme> arrayList = (ArrayList<Aweme>) list;
        int i = 0;
        for (Object obj : arrayList) {
            if (AwemeExtKt.isMDPSquareType((Aweme) obj)) {
                if (i <= arrayList.size() - 1) {
                    // For example [A, Square] becomes [A, Spacer, Square]. The immediate return
                    // stops iteration over the ArrayList just changed, which would throw
                    // ConcurrentModificationException, and it also limits the step to one spacer
                    // per call.
                    ListProtector.add(list, i, new SpacerAweme());
                    return;
                }
                return;
            }
            i++;
        }
    }
}
