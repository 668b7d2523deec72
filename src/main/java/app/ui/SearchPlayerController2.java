/*
 * Binds search video playback to an Android lifecycle through a NonLeakPlayVideoHelper$2 observer.
 * When search-video is in the Lynx preload list, the constructor posts work to the main thread;
 * otherwise it calls bindLifecycle at once. bindLifecycle gives up when SAF is not enabled for the
 * activity and view. It then picks a fragment: the one mapped from the view's lor, else a scene
 * host reached through the activity, FlagGate-dependent fallbacks or the fragment tree. It
 * observes the lifecycle of that fragment, of its scene owner, or of the activity, and registers
 * nothing when no owner is found.
 */
package app.ui;

import Y.ARunnableS75S0200000_9;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.autoplay.utils.opt.NonLeakPlayVideoHelper$2;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class SearchPlayerController2 extends BasePlayerController {

    public SearchPlayerController2(PlayerCore surfaceView, PlayerCore listener) {
        super(surfaceView, listener);
        if (SearchLynxHelper.isInPreloadList("search-video")) {
            // This branch does not call bindLifecycle here; the posted runnable receives the view
            // and this controller.
            MainHandlerHolder.post(new ARunnableS75S0200000_9(surfaceView, this, 27));
        } else {
            bindLifecycle(surfaceView);
        }
    }

    public final void bindLifecycle(BaseVideoSurfaceView surfaceView) {
        HostActivity activity = ContextResolver.resolve(surfaceView);
        // With SAF disabled, no observer is added.
        if (!SAFHelper.isSafEnabled(activity, surfaceView)) {
            return;
        }
        Checkable2 lor = SearchFragmentLookup.findLorForSurface(surfaceView);
        Fragment fragment;
        Lifecycle lifecycle;
        // A fragment mapped from the lor wins outright, and its lifecycle is used without any of
        // the gate checks below.
        if (lor != null && (fragment = SearchFragmentLookup.lorToFragment(lor)) != null) {
            lifecycle = fragment.getLifecycle();
        } else {
            SceneHost5 sceneHost;
            if (activity != null && (sceneHost = FragmentFinder2.find(activity)) != null) {
                fragment = (Fragment) sceneHost;
            } else {
                fragment = null;
            }
            // With FlagGate on, a missing fragment is looked up from the view, and then from the
            // activity's scene host.
            if (FlagGate.isEnabled()) {
                if (fragment == null) {
                    fragment = SearchFragmentResolver.findFragment(surfaceView);
                    if (fragment == null) {
                        SceneHost5 activityHost;
                        if (activity != null && (activityHost = SAFExtensionKt.getActivitySceneHost(activity)) != null) {
                            fragment = (Fragment) activityHost;
                        } else {
                            fragment = null;
                        }
                    }
                }
            } else if (fragment == null) {
                // With FlagGate off, a SAF context holder's scene host is tried first, and then a
                // walk of the fragment tree.
                DynamicCardHost holder = SAFExtensionKt.findSafContextHolder(surfaceView.getContext());
                SceneHost5 safHost = holder != null ? holder.getSceneHost() : null;
                if (safHost == null) {
                    // The fragment tree is only searched when the hosting activity (if any) has SAF enabled
                    boolean searchFragments = true;
                    // When no activity stands behind the context, searchFragments stays true.
                    if (SAFExtensionKt.getActivityFromContext(surfaceView.getContext()) != null) {
                        Activity contextActivity = SAFExtensionKt.getActivityFromContext(surfaceView.getContext());
                        // When SafConfig is enabled, any SafActivity qualifies. Otherwise the
                        // activity must also report getEnableSAF, so a SafActivity with SAF off
                        // blocks the search.
                        searchFragments = SafConfig.isEnabled()
                                ? contextActivity instanceof SafActivity
                                : contextActivity instanceof SafActivity && ((SafActivity) contextActivity).getEnableSAF();
                    }
                    if (searchFragments) {
                        Fragment fragmentFinder = ViewTagHelper.findFragment(surfaceView);
                        if (fragmentFinder != null) {
                            Context context = fragmentFinder.getContext();
                            Activity fragmentActivity;
                            if (context != null) {
                                fragmentActivity = SAFExtensionKt.getActivityFromContext(context);
                            } else {
                                fragmentActivity = null;
                            }
                            // The same rule is applied to the activity of the fragment found from
                            // the view. A fragment with no context yields a null activity and
                            // fails the rule.
                            boolean safEnabled = SafConfig.isEnabled()
                                    ? fragmentActivity instanceof SafActivity
                                    : fragmentActivity instanceof SafActivity && ((SafActivity) fragmentActivity).getEnableSAF();
                            if (safEnabled) {
                                // Walks up from the found fragment to the first one that is a
                                // SceneHost5. For example, a child that is not a host whose parent
                                // is a host picks the parent; finding no host leaves safHost null.
                                do {
                                    if (fragmentFinder instanceof SceneHost5) {
                                        safHost = (SceneHost5) fragmentFinder;
                                        break;
                                    }
                                    fragmentFinder = fragmentFinder.getParentFragment();
                                } while (fragmentFinder != null);
                            }
                        }
                    }
                }
                // When the tree yields no scene host, the activity's scene host is the last
                // fallback.
                if (safHost != null) {
                    fragment = (Fragment) safHost;
                } else {
                    SceneHost5 activityHost;
                    if (activity != null && (activityHost = SAFExtensionKt.getActivitySceneHost(activity)) != null) {
                        fragment = (Fragment) activityHost;
                    } else {
                        fragment = null;
                    }
                }
            }
            // When FeatureGate19 is on and the chosen fragment is an SAF fragment, its lifecycle
            // is observed, or its scene owner's lifecycle while the host is changing
            // configurations. Otherwise the activity's lifecycle is used.
            if (FeatureGate19.isEnabled() && SAFHelper.isSafFragment(activity, fragment)) {
                SceneHost5 sceneFragment;
                if (fragment instanceof SceneHost5 && (sceneFragment = (SceneHost5) fragment).isChangingConfigurations()) {
                    lifecycle = SAFHelper.getSceneOwner(sceneFragment).lifecycle;
                } else {
                    // With no fragment there is nothing to observe.
                    if (fragment == null) {
                        return;
                    }
                    lifecycle = fragment.getLifecycle();
                }
            } else {
                // With no activity there is no lifecycle to fall back on.
                if (activity == null) {
                    return;
                }
                lifecycle = activity.getLifecycle();
            }
        }
        // Guards the first branch, where the result of getLifecycle is used as is.
        if (lifecycle != null) {
            lifecycle.addObserver(new NonLeakPlayVideoHelper$2(this, lifecycle));
        }
    }
}
