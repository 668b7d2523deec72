/*
 * Wraps an action into a SearchPriorityTask for an assem or a fragment. It then either runs the
 * task at once through SearchPriorityTaskRunner or hands it to the scene's cache. The choice rests
 * on whether the scene's lazy map holds true for the host activity's class name. Tasks posted from
 * any thread other than the main one are flagged as background. Nothing happens when no activity
 * is found.
 */
package app.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchRootAssem

internal object SearchPriorityTaskDispatcher {

  fun postToAssem(
    assem: SearchRootAssem,
    scene: SchedulePoint,
    i: Int,
    action: () -> Unit,
  ) {
    // The tag is the same fixed string for every assem task, whatever the assem is.
    FragmentUtils2.activityOf(assem)?.let {
      val task = SearchPriorityTask(
        i,
        "SearchCLASubtitleCommonAssem",
        Looper.myLooper() != Looper.getMainLooper(),
        scene,
        action,
      )
      // Run at once when the activity is already marked as ready, otherwise queue it in the cache.
      if (scene.cache.lazyMap.value[it.localClassName] == true) {
        // The runner's queues are set up before each immediate dispatch.
        SearchPriorityTaskRunner.initQueues()
        SearchPriorityTaskRunner.dispatch(task)
      } else {
        scene.cache.schedule(it, assem, task)
      }
    }
  }

  fun postToFragment(
    fragment: Fragment,
    scene: SchedulePoint,
    i: Int,
    tag: String,
    action: () -> Unit,
  ) {
    fragment.activity?.let {
      val task = SearchPriorityTask(
        i,
        tag,
        Looper.myLooper() != Looper.getMainLooper(),
        scene,
        action,
      )
      // A missing or false entry both lead to the cache.
      if (true == scene.cache.lazyMap.value[it.localClassName]) {
        SearchPriorityTaskRunner.initQueues()
        SearchPriorityTaskRunner.dispatch(task)
      } else {
        scene.cache.schedule(it, fragment, task)
      }
    }
  }
}
