/*
 * Returns longerScheduleSaveDuration when bit10Lazy is true (flag 1 plus featureFlag bit value
 * 16), otherwise normalScheduleSaveDuration; featureFlag 17 picks the longer one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SaveDurationGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((Boolean) DmCellSnapshotHolder.bit10Lazy.getValue()).booleanValue() ? DmCellSnapshotHolder.getConfig().longerScheduleSaveDuration : DmCellSnapshotHolder.getConfig().normalScheduleSaveDuration;
    }

    public SaveDurationGetter() {
        super(0);
    }
}
