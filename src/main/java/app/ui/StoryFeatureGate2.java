/*
 * Answers both isReady and isAvailable with the same PermissionChecker3 check, run again on each
 * call.
 */
package app.ui;

public final class StoryFeatureGate2 implements ChooseStateQuery {
    @Override
    public final boolean isReady() {
        return PermissionChecker3.isGranted();
    }

    @Override
    public final boolean isAvailable() {
        return PermissionChecker3.isGranted();
    }
}
