/*
 * Numeric rule "swipe_up_stay_time" whose configured value is compared with the shared
 * NumericThreshold.value.
 */
package app.ui;

public final class SwipeUpStayTimeRule extends NumericRule {
    public static final SwipeUpStayTimeRule INSTANCE = new SwipeUpStayTimeRule();

    @Override
    public final String getName() {
        return "swipe_up_stay_time";
    }
}
