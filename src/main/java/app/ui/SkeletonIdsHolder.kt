/*
 * Holds one view id, generated on first access and returned on every later access.
 */
package app.ui

object SkeletonIdsHolder {
    val skeletonIds = lazyUnsafe<Any> {
        SkeletonView.generateViewId()
    }
}
