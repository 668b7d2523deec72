/*
 * Stores and reads back a weak reference to a source fragment in an ability tree. It is wrapped in
 * a SourceFragmentHolder under the key "source_default_key". setSourceFragment chooses the tree.
 * When BoolConfig6308 is on and the fragment's activity is SAF-enabled, it binds in the scope of
 * the nearest SceneHost5 ancestor fragment; otherwise it binds in the host's scope.
 * getSourceFragment reads from the given fragment's scope, or from the host's scope when no
 * fragment is given. Because the reference is weak, reading yields null once the fragment has been
 * collected.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * SourceFragment 读写工具
 *
 * 统一管理 SourceFragmentHolder.fragmentRef 的读取和写入逻辑
 */
public final class SourceFragmentHelper {
    public static final int DEFAULT_MODE = 0;

    // =====================================================================
    // 读取 SourceFragment
    // =====================================================================

    public static Fragment getSourceFragment(Fragment fragment, HostActivity host) {
        Fragment result = null;
        if (fragment != null) {
            // With a fragment present, only the fragment's scope is searched and host is ignored,
            // even when non-null.
            SourceBinding binding = AbilityScope.forFragment(fragment, null)
                .getTree()
                .findBinding("source_default_key", SourceFragmentHolder.class, null);

            // A missing binding, holder or reference each leave result null.
            if (binding != null) {
                SourceFragmentHolder holder = (SourceFragmentHolder) binding.getSource();
                if (holder != null) {
                    Reference reference = holder.fragmentRef;
                    if (reference != null) {
                        result = (Fragment) reference.get();
                    }
                }
            }
        } else if (host != null) {
            // Without a fragment the host's tree is used; a null tree or a null host gives null.
            BridgeBaseWrapper tree = AbilityScope.forHost(host, null).getTree();
            if (tree != null) {
                SourceBinding binding = tree.findBinding("source_default_key", SourceFragmentHolder.class, null);
                if (binding != null) {
                    SourceFragmentHolder holder = (SourceFragmentHolder) binding.getSource();
                    if (holder != null) {
                        Reference reference = holder.fragmentRef;
                        if (reference != null) {
                            return (Fragment) reference.get();
                        }
                    }
                }
            }
        }
        return result;
    }

    // =====================================================================
    // 写入 SourceFragment
    // =====================================================================

    public static void setSourceFragment(Fragment fragment, HostActivity host) {
        AbilityEntry entry;

        if (BoolConfig6308.isEnabled()) {
            Fragment fragmentChild = fragment;
            if (fragmentChild != null) {
                Activity activity = null;
                Context context = fragment.getContext();
                if (context != null) {
                    activity = SAFExtensionKt.getActivityFromContext(context);
                }
                // A fragment qualifies when SafConfig is on and its activity is a SafActivity, or
                // when that activity also reports getEnableSAF() true; a null activity never
                // qualifies.
                boolean isActivitySAFEnabled = SafConfig.isSafEnabled()
                    ? activity instanceof SafActivity
                    : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF();

                if (isActivitySAFEnabled) {
                    // The walk starts at the fragment itself and climbs parent fragments until the
                    // first SceneHost5. It binds there and returns early, so the host scope is
                    // skipped.
                    do {
                        if (fragmentChild instanceof SceneHost5) {
                            SceneHost5 host5 = (SceneHost5) fragmentChild;
                            if (host5 == null) break;
                            Fragment scopeKey = (Fragment) host5;
                            if (scopeKey != null) {
                                entry = AbilityScope.forFragment(scopeKey, null);
                                BridgeBaseWrapper tree = entry.getTree();
                                // The holder points at the original fragment; the scene host only
                                // decides which tree receives the binding.
                                SourceFragmentHolder holder = new SourceFragmentHolder(new WeakReference<Fragment>(fragment));
                                tree.putBinding("source_default_key", holder, SourceFragmentHolder.class);
                                return;
                            } else break;
                        }
                        fragmentChild = fragmentChild.getParentFragment();
                    } while (fragmentChild != null);
                }
            }
            // Reached when fragment is null, its activity is not SAF-enabled, or no SceneHost5
            // ancestor exists.
            entry = AbilityScope.forHost(host, null);
        } else {
            entry = AbilityScope.forHost(host, null);
        }

        // Both host-scope paths end here, storing a new holder under the same key and type.
        BridgeBaseWrapper tree = entry.getTree();
        SourceFragmentHolder holder = new SourceFragmentHolder(new WeakReference<Fragment>(fragment));
        tree.putBinding("source_default_key", holder, SourceFragmentHolder.class);
    }

}
