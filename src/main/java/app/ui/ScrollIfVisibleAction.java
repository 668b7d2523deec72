/*
 * A three-argument callback taking a LinearLayoutManager, a Context and a position number. When
 * enabled, it smoothly scrolls that position toward the centre and returns true; otherwise it does
 * nothing and returns false. The card type picks the fourth scroll argument: 100 for type 1016,
 * otherwise 200.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollIfVisibleAction extends LambdaBase implements ThreeArgCallback {
    public final boolean enabled;
    public final Integer cardType;

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) o;
        Context context = (Context) o2;
        int number = ((Number) o3).intValue();

        boolean retval;
        if (enabled) {
            Integer num = cardType;
            int preferredScrollPosition;
            // A null card type, or any type other than 1016, takes the 200 branch.
            if (num != null && num.intValue() == 1016) {
                preferredScrollPosition = 100;
            } else {
                preferredScrollPosition = 0xc8;
            }
            // Arguments of the wrong type fail the casts above before any scroll starts.
            RecyclerScrollUtil.smoothScrollToCenter(layoutManager, number, context, preferredScrollPosition, 8);
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }

    public ScrollIfVisibleAction(boolean enabled, Integer cardType) {
        super(3);
        this.enabled = enabled;
        this.cardType = cardType;
    }
}
