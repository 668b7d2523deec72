/*
 * Time-window dimension whose priority is its size used directly, on the same scale
 * CalendarDayDimension reaches by multiplying days by 86400.
 */
package app.ui;

public final class SecondDimension extends OutreachBaseTask {

    public final String key;
    public final int size;

    public SecondDimension(String key, int size) {
        this.key = key;
        this.size = size;
    }

    @Override
    public final int getPriority() {
        // Size 3600 gives priority 3600, ranked just as a CalendarDayDimension of the same number
        // of seconds would be.
        return size;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SecondDimension: key:").append(key).append(", size:").append(size);
        return StringBuilderUtils.toText(sb);
    }
}
