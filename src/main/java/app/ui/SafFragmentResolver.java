/*
 * Finds the SAF host that owns a view, as described in the class comment below. SAF counts as on
 * for an activity in one of two ways. When SafSettings.isEnabledForAll is true, the activity only
 * has to be a SafActivity. Otherwise it must also return true from getEnableSAF. The same test
 * gates both the fragment search and the activity-level fallback, and the method returns null when
 * no step finds a host.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 通过 View 反查关联的 SAF 宿主。
 *
 * 查找顺序：
 * 1. 从 View 的 context 取 SafContextHolder 持有的宿主。
 * 2. 若取不到 Activity 或 Activity 开启了 SAF，沿 View 所在 Fragment 向上查找宿主 Fragment。
 * 3. 回退到 Activity 级宿主。
 */
public final class SafFragmentResolver {

    /**
     * Weak keys let an entry vanish once its holder is collected; each holder maps to a list of
     * popup windows.
     */
    public static final WeakHashMap<DynamicCardContextHolder, List<ScenePopupWindow>> fragmentGroups = new WeakHashMap<>();
    /**
     * Maps a popup to its holder through a WeakReference, so the value never keeps the holder
     * alive on its own.
     */
    public static final WeakHashMap<ScenePopupWindow, WeakReference<DynamicCardContextHolder>> popupHosts = new WeakHashMap<>();

    public static final DynamicCardContextHolder resolveSafHost(View view) {
        // A holder stored on the context wins over every other lookup, but only when it is
        // non-null.
        SafContextHolder contextHolder = SAFExtensionKt.findSafContextHolder(view.getContext());
        if (contextHolder != null) {
            DynamicCardContextHolder host = contextHolder.getHolder();
            if (host != null) {
                return host;
            }
        }
        // Breaking out of this block skips the fragment search and goes straight to the
        // activity-level fallback.
        fragmentLookup:
        {
            // If no activity can be found from the view's context, the fragment search still runs.
            if (SAFExtensionKt.findActivity(view.getContext()) != null) {
                Activity activity = SAFExtensionKt.findActivity(view.getContext());
                if (SafSettings.isEnabledForAll() ? !(activity instanceof SafActivity)
                        : !(activity instanceof SafActivity) || !((SafActivity) activity).getEnableSAF()) {
                    break fragmentLookup;
                }
            }
            Fragment fragment = FragmentFinder.findFragment(view);
            if (fragment != null) {
                Context context = fragment.getContext();
                // A fragment with no context yields a null activity, which fails the SafActivity
                // test below, so no fragment can be returned.
                Activity activity = context != null ? SAFExtensionKt.findActivity(context) : null;
                if (SafSettings.isEnabledForAll() ? activity instanceof SafActivity
                        : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                    // 沿父 Fragment 向上查找第一个宿主
                    do {
                        if (fragment instanceof DynamicCardContextHolder) {
                            return (DynamicCardContextHolder) fragment;
                        }
                        fragment = fragment.getParentFragment();
                    } while (fragment != null);
                }
            }
        }
        Activity activity = SAFExtensionKt.findActivity(view.getContext());
        // When the view's context has no activity, the root content view's context is tried as a
        // second source.
        if (activity == null) {
            View content = view.getRootView().findViewById(android.R.id.content);
            if (content != null) {
                activity = SAFExtensionKt.findActivity(content.getContext());
            }
        }
        SafScopeOwner scopeOwner;
        // Both branches require a SafActivity; only the non-global branch also requires
        // getEnableSAF to be true.
        if (SafSettings.isEnabledForAll()) {
            if (!(activity instanceof SafActivity)) {
                return null;
            }
            scopeOwner = (SafScopeOwner) activity;
        } else {
            if (!(activity instanceof SafActivity)) {
                return null;
            }
            SafActivity safActivity = (SafActivity) activity;
            if (!safActivity.getEnableSAF()) {
                return null;
            }
            scopeOwner = safActivity;
        }
        // The last step: the holder is resolved from the activity's scope, and may itself be null.
        return SafScopes.findHolder(scopeOwner);
    }
}
