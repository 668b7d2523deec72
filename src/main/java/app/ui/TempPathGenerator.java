/*
 * Builds a creative file path through the path service with a timestamp string as its varying
 * part. It uses nanoTime when the useNanoTime flag is on, otherwise epoch milliseconds. The
 * recording variant also saves its millisecond value in lastTimestamp.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class TempPathGenerator {
    /**
     * Stays null until the recording variant takes its millisecond branch; the nanoTime branch
     * leaves any earlier value untouched.
     */
    public static Long lastTimestamp;

    public static String generatePath(CreativeInfo creativeInfo) {
        if ((Boolean) AbTestFeatures.useNanoTime.getValue()) {
            return CreativePathBuilder.buildPath(ServiceLocator.getInstance().getServices().getPathService(), creativeInfo, String.valueOf(System.nanoTime()), 4);
        }
        return CreativePathBuilder.buildPath(ServiceLocator.getInstance().getServices().getPathService(), creativeInfo, String.valueOf(System.currentTimeMillis()), 4);
    }

    public static String generatePathRecordingTime(CreativeInfo creativeInfo) {
        if ((Boolean) AbTestFeatures.useNanoTime.getValue()) {
            return CreativePathBuilder.buildPath(ServiceLocator.getInstance().getServices().getPathService(), creativeInfo, String.valueOf(System.nanoTime()), 4);
        }
        long currentTimeMillis = System.currentTimeMillis();
        lastTimestamp = currentTimeMillis;
        return CreativePathBuilder.buildPath(ServiceLocator.getInstance().getServices().getPathService(), creativeInfo, String.valueOf(currentTimeMillis), 4);
    }
}
