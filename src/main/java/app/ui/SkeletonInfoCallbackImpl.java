/*
 * Handles skeleton-detection results by copying each Skeleton in the SkeletonInfo into a new
 * VEImageSkeleton, field by field.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEImageALGCallbackInterface;
import com.ss.android.vesdk.algorithm.VEImageSkeleton;
import com.ss.android.vesdk.algorithm.model.Skeleton;
import com.ss.android.vesdk.algorithm.model.SkeletonInfo;

public final class SkeletonInfoCallbackImpl implements TEImageALGCallbackInterface.SkeletonInfoCallback {
    @Override
    public void onResult(SkeletonInfo skeletonInfo) {
        // A null SkeletonInfo skips the copy loop; a non-null one is iterated through getInfo() in
        // order.
        if (skeletonInfo != null) {
            skeletonInfo.getInfo();
            for (final Skeleton skeleton : skeletonInfo.getInfo()) {
                // Each skeleton gets a fresh VEImageSkeleton, whose ID, rectangle and points are
                // set through setters; for example, three skeletons produce three objects.
                final VEImageSkeleton veImageSkeleton = new VEImageSkeleton();
                veImageSkeleton.setID(skeleton.getID());
                veImageSkeleton.setRect(skeleton.getRect());
                veImageSkeleton.setPoints(skeleton.getPoints());
            }
        }
        throw null;
    }
}
