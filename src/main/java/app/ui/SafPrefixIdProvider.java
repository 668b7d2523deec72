/*
 * A lifecycle registry for the activity whose only change is returning the tag SAFPrefixId.
 */
package app.ui;

public final class SafPrefixIdProvider extends SafLifecycleRegistry {
    public SafPrefixIdProvider(SafActivity safActivity) {
        super(safActivity);
    }

    @Override
    public final String getTag() {
        return "SAFPrefixId";
    }
}
