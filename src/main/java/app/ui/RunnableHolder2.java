/*
 * Weak reference to a RunnableGroup paired with a volatile use count that starts at 1; toString
 * shows only the count.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class RunnableHolder2 extends WeakReference<RunnableGroup> {
    /**
     * Lowered by RunnableHolderRegistry.releaseRunnable, which drops the holder once the count
     * reaches zero or below.
     */
    public volatile int referenceCount;

    public RunnableHolder2(RunnableGroup runnableGroup) {
        super(runnableGroup);
        this.referenceCount = 1;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("RunnableHolder(referenceCount=");
        newBuilder.append(this.referenceCount);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
