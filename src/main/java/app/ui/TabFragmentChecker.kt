/*
 * Decides whether a fragment is a home tab by matching its exact runtime class against the
 * fragmentClass of every top tab, then every bottom tab. The tabs come from the home tab ability
 * of the scope that MainActivityScopes returns for its activity.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tiktok.homepage.mainfragment.TopTabProtocol
import com.ss.android.ugc.aweme.scope.MainActivityScope

/** Helper class for checking tab fragment types. */
object TabFragmentChecker {

  /** Returns true when the fragment's class backs one of the home top or bottom tabs. */
  fun isTopLevelTab(fragment: Fragment): Boolean {
    // Stays false when the activity, scope, ability or a tab list is null, or when no tab matches;
    // a subclass does not match.
    var isTopLevel = false

    // 检查是否是顶部Tab
    fragment.activity?.let { activity ->
      MainActivityScopes.getScope(activity)?.let { scope: MainActivityScope ->
        HomeTabAbilities.getHomeTabAbility(scope)?.let { ability: HomeTabAbility ->
          ability.topTabs()?.forEach { protocolWrapper: TopTabProtocol ->
            if (protocolWrapper.fragmentClass() == fragment.javaClass) {
              isTopLevel = true
            }
          }
        }
      }
    }

    // 检查是否是底部Tab
    fragment.activity?.let { activity ->
      MainActivityScopes.getScope(activity)?.let { scope: MainActivityScope ->
        HomeTabAbilities.getHomeTabAbility(scope)?.let { ability: HomeTabAbility ->
          ability.bottomTabs()?.forEach { tabProtocolWrapper: BottomTabProtocol ->
            if (tabProtocolWrapper.fragmentClass() == fragment.javaClass) {
              // Both loops run to the end; a match only sets the flag.
              isTopLevel = true
            }
          }
        }
      }
    }

    return isTopLevel
  }
}
