/*
 * Maps a view or a fragment to the page host used for page callbacks. Both methods start from the
 * activity. For a SAF activity they first look for a scene host fragment; if none is found, they
 * fall back to an activity-level host, or to null when the activity routes page callbacks through
 * its root fragment. A non-SAF activity always takes the activity-level path. Each host is a new
 * wrapper checked against the shared PageHostCache.cache. A live cached host with a matching key
 * is returned instead, and on a miss the wrapper's key is stored as its own value, so repeated
 * calls for the same page return one shared host object.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import java.lang.ref.Reference;

public final class SafFragmentResolver2 {
    /**
     * The search order for a view is: the SAF context holder's scene host, then the fragment tied
     * to the view and its parents, then the activity. The root scene host is used instead when the
     * fragment manager is not delegated.
     */
    public static final ScenePageHost resolveForView(View view) {
        // A context with no activity skips every branch, and the method returns null.
        Activity activity = SAFExtensionKt.getActivityFromContext(view.getContext());
        ScenePageHost resolvedSceneHost = null;
        if (activity != null) {
            // The SAF test repeated below works like this: when SAF is forced, any SafActivity
            // passes; otherwise getEnableSAF must also be true. Example: forced off plus SAF
            // disabled sends the activity to the plain branch below.
            if (SafConfig.isSafForced() ? activity instanceof SafActivity
                    : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                SafActivity safActivity = (SafActivity) activity;
                // The labels steer control. break hostFound skips the null check, break
                // hostSearched goes to it, and break useActivity jumps past the fragment wrapping
                // to the activity fallback.
                useActivity: {
                    SceneHost5 sceneHost;
                    hostFound: {
                        hostSearched: {
                            // With a delegated fragment manager the host is searched outward from
                            // the view; otherwise the activity's root scene host is taken.
                            if (safActivity.isDelegateFragmentManager()) {
                                // First choice is the holder's scene host; a non-null one goes
                                // straight to fragment wrapping.
                                DynamicCardHost dynamicCardHost = SAFExtensionKt.findSafContextHolder(view.getContext());
                                if (dynamicCardHost != null) {
                                    sceneHost = dynamicCardHost.getSceneHost();
                                    if (sceneHost != null) {
                                        break hostFound;
                                    }
                                }
                                // The activity is fetched again, and if it fails the SAF test the
                                // fragment search is skipped for the activity host.
                                if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                                    Activity viewActivity = SAFExtensionKt.getActivityFromContext(view.getContext());
                                    if (SafConfig.isSafForced() ? !(viewActivity instanceof SafActivity)
                                            : !(viewActivity instanceof SafActivity) || !((SafActivity) viewActivity).getEnableSAF()) {
                                        break useActivity;
                                    }
                                }
                                // Next choice is the fragment found for the view, but only if its
                                // own context leads to an activity that passes the SAF test.
                                Fragment fragment = ViewTagHelper.findFragment(view);
                                if (fragment != null) {
                                    Context context = fragment.getContext();
                                    Activity fragmentActivity;
                                    if (context != null) {
                                        fragmentActivity = SAFExtensionKt.getActivityFromContext(context);
                                    } else {
                                        fragmentActivity = null;
                                    }
                                    if (SafConfig.isSafForced() ? fragmentActivity instanceof SafActivity
                                            : fragmentActivity instanceof SafActivity && ((SafActivity) fragmentActivity).getEnableSAF()) {
                                        // Walk up to the nearest fragment that hosts the scene.
                                        do {
                                            if (fragment instanceof SceneHost5) {
                                                sceneHost = (SceneHost5) fragment;
                                                break hostSearched;
                                            }
                                            fragment = fragment.getParentFragment();
                                        } while (fragment != null);
                                    }
                                }
                                // Reached when no fragment was found, its activity failed the SAF
                                // test, or no SceneHost5 was found up its parent chain.
                                break useActivity;
                            }
                            // Casting to NavigationActivity throws ClassCastException for any
                            // other type; a null root host leads to the activity fallback.
                            sceneHost = FragmentFinder.findRootSceneHost((NavigationActivity) activity);
                        }
                        if (sceneHost == null) {
                            break useActivity;
                        }
                    }
                    // Every host reaching here is wrapped as a fragment page host, so a
                    // non-Fragment stops with IllegalStateException naming it.
                    if (!(sceneHost instanceof Fragment)) {
                        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sceneHost).append(" is not a Fragment!"));
                        throw new IllegalStateException(message);
                    }
                    Fragment pageHost = (Fragment) sceneHost;
                    FragmentHost6 fragmentHost = new FragmentHost6<>(pageHost);
                    CacheKey8 cacheKey = new CacheKey8(fragmentHost);
                    WeakCache<CacheKey8, CacheKey8> cache = PageHostCache.cache;
                    // Lock-free read first: a cached reference whose referent is still alive is
                    // returned at once.
                    Reference reference = cache.get(cacheKey);
                    if (reference != null) {
                        resolvedSceneHost = (ScenePageHost) reference.get();
                        if (resolvedSceneHost != null) {
                            return resolvedSceneHost;
                        }
                    }
                    // The lookup repeats under the cache lock, so when two threads miss together,
                    // the second finds and returns the host the first stored.
                    synchronized (cache) {
                        Reference existing = cache.get(cacheKey);
                        if (existing != null) {
                            ScenePageHost existingHost = (ScenePageHost) existing.get();
                            if (existingHost != null) {
                                return existingHost;
                            }
                        }
                        // Cache miss: register the new host under its own key.
                        cache.put(cacheKey, cacheKey);
                        return fragmentHost;
                    }
                }
                // In the activity fallback, a SAF activity that uses its root fragment for page
                // callbacks gets no activity-level host, and null is returned.
                if ((SafConfig.isSafForced() ? activity instanceof SafActivity : activity instanceof SafActivity && safActivity.getEnableSAF())
                        && safActivity.getUseRootFragmentForPageCallbacks()) {
                    return null;
                }
                // Otherwise the activity is wrapped and cached by the same two-step lookup used
                // for fragment hosts.
                ActivityContext2 activityContext = new ActivityContext2(activity);
                CacheKey8 cacheKey = new CacheKey8(activityContext);
                WeakCache<CacheKey8, CacheKey8> cache = PageHostCache.cache;
                Reference reference = cache.get(cacheKey);
                if (reference != null) {
                    resolvedSceneHost = (ScenePageHost) reference.get();
                    if (resolvedSceneHost != null) {
                        return resolvedSceneHost;
                    }
                }
                synchronized (cache) {
                    Reference existing = cache.get(cacheKey);
                    if (existing != null) {
                        ScenePageHost existingHost = (ScenePageHost) existing.get();
                        if (existingHost != null) {
                            return existingHost;
                        }
                    }
                    cache.put(cacheKey, cacheKey);
                    return activityContext;
                }
            }
            // Reached only when the SAF test above was false; if it is still false, the left side
            // holds and the cast on the right is never evaluated.
            if ((SafConfig.isSafForced() ? !(activity instanceof SafActivity)
                    : !(activity instanceof SafActivity) || !((SafActivity) activity).getEnableSAF())
                    || !((SafActivity) activity).getUseRootFragmentForPageCallbacks()) {
                ActivityContext2 activityContext = new ActivityContext2(activity);
                CacheKey8 cacheKey = new CacheKey8(activityContext);
                WeakCache<CacheKey8, CacheKey8> cache = PageHostCache.cache;
                Reference reference = cache.get(cacheKey);
                if (reference != null) {
                    resolvedSceneHost = (ScenePageHost) reference.get();
                    if (resolvedSceneHost != null) {
                        return resolvedSceneHost;
                    }
                }
                synchronized (cache) {
                    Reference existing = cache.get(cacheKey);
                    if (existing != null) {
                        ScenePageHost existingHost = (ScenePageHost) existing.get();
                        if (existingHost != null) {
                            return existingHost;
                        }
                    }
                    cache.put(cacheKey, cacheKey);
                    return activityContext;
                }
            }
        }

        // Null here, reached only without an activity or when the test above fails.
        return resolvedSceneHost;
    }

    /**
     * Resolves a fragment with no view-based search. On the delegated path the parent walk starts
     * at the fragment itself, so a fragment that is a SceneHost5 resolves to its own host;
     * otherwise the root scene host or the activity is used as for views.
     */
    public static final ScenePageHost resolveForFragment(Fragment fragment) {
        // A fragment with no activity, such as one not attached, gets null.
        HostActivity activity = fragment.getActivity();
        ScenePageHost resolvedSceneHost = null;
        if (activity != null) {
            if (SafConfig.isSafForced() ? activity instanceof SafActivity
                    : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                SafActivity safActivity = (SafActivity) activity;
                useActivity: {
                    SceneHost5 sceneHost;
                    hostSearched: {
                        // The fragment's own context must lead to an activity that passes the SAF
                        // test before its parents are walked.
                        if (safActivity.isDelegateFragmentManager()) {
                            Context context = fragment.getContext();
                            Activity fragmentActivity;
                            if (context != null) {
                                fragmentActivity = SAFExtensionKt.getActivityFromContext(context);
                            } else {
                                fragmentActivity = null;
                            }
                            if (SafConfig.isSafForced() ? fragmentActivity instanceof SafActivity
                                    : fragmentActivity instanceof SafActivity && ((SafActivity) fragmentActivity).getEnableSAF()) {
                                // Walk up to the nearest fragment that hosts the scene.
                                do {
                                    if (fragment instanceof SceneHost5) {
                                        sceneHost = (SceneHost5) fragment;
                                        break hostSearched;
                                    }
                                    // The parameter itself is reassigned during the walk, so the
                                    // original fragment is no longer held afterwards.
                                    fragment = fragment.getParentFragment();
                                } while (fragment != null);
                            }
                            // Taken when the fragment's activity fails the SAF test or no
                            // SceneHost5 is found up the chain; the activity-level host is used
                            // instead.
                            break useActivity;
                        }
                        sceneHost = FragmentFinder.findRootSceneHost((NavigationActivity) activity);
                    }
                    // A null root host falls out of this block into the activity fallback, the
                    // same as a break useActivity.
                    if (sceneHost != null) {
                        if (!(sceneHost instanceof Fragment)) {
                            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sceneHost).append(" is not a Fragment!"));
                            throw new IllegalStateException(message);
                        }
                        Fragment pageHost = (Fragment) sceneHost;
                        FragmentHost6 fragmentHost = new FragmentHost6<>(pageHost);
                        CacheKey8 cacheKey = new CacheKey8(fragmentHost);
                        WeakCache<CacheKey8, CacheKey8> cache = PageHostCache.cache;
                        // The same double-checked lookup as for views applies, so the caller may
                        // get a host cached earlier rather than this new wrapper.
                        Reference reference = cache.get(cacheKey);
                        if (reference != null) {
                            resolvedSceneHost = (ScenePageHost) reference.get();
                            if (resolvedSceneHost != null) {
                                return resolvedSceneHost;
                            }
                        }
                        synchronized (cache) {
                            Reference existing = cache.get(cacheKey);
                            if (existing != null) {
                                ScenePageHost existingHost = (ScenePageHost) existing.get();
                                if (existingHost != null) {
                                    return existingHost;
                                }
                            }
                            // Cache miss: register the new host under its own key.
                            cache.put(cacheKey, cacheKey);
                            return fragmentHost;
                        }
                    }
                }
                // A SAF activity that routes page callbacks through its root fragment gets null,
                // with no activity host.
                if ((SafConfig.isSafForced() ? activity instanceof SafActivity : activity instanceof SafActivity && safActivity.getEnableSAF())
                        && safActivity.getUseRootFragmentForPageCallbacks()) {
                    return null;
                }
                ActivityContext2 activityContext = new ActivityContext2(activity);
                CacheKey8 cacheKey = new CacheKey8(activityContext);
                WeakCache<CacheKey8, CacheKey8> cache = PageHostCache.cache;
                Reference reference = cache.get(cacheKey);
                if (reference != null) {
                    resolvedSceneHost = (ScenePageHost) reference.get();
                    if (resolvedSceneHost != null) {
                        return resolvedSceneHost;
                    }
                }
                synchronized (cache) {
                    Reference existing = cache.get(cacheKey);
                    if (existing != null) {
                        ScenePageHost existingHost = (ScenePageHost) existing.get();
                        if (existingHost != null) {
                            return existingHost;
                        }
                    }
                    cache.put(cacheKey, cacheKey);
                    return activityContext;
                }
            }
            // Non-SAF activities end here and get an activity-level host from the shared cache.
            if ((SafConfig.isSafForced() ? !(activity instanceof SafActivity)
                    : !(activity instanceof SafActivity) || !((SafActivity) activity).getEnableSAF())
                    || !((SafActivity) activity).getUseRootFragmentForPageCallbacks()) {
                ActivityContext2 activityContext = new ActivityContext2(activity);
                CacheKey8 cacheKey = new CacheKey8(activityContext);
                WeakCache<CacheKey8, CacheKey8> cache = PageHostCache.cache;
                Reference reference = cache.get(cacheKey);
                if (reference != null) {
                    resolvedSceneHost = (ScenePageHost) reference.get();
                    if (resolvedSceneHost != null) {
                        return resolvedSceneHost;
                    }
                }
                synchronized (cache) {
                    Reference existing = cache.get(cacheKey);
                    if (existing != null) {
                        ScenePageHost existingHost = (ScenePageHost) existing.get();
                        if (existingHost != null) {
                            return existingHost;
                        }
                    }
                    cache.put(cacheKey, cacheKey);
                    return activityContext;
                }
            }
        }

        // Null when the fragment has no activity.
        return resolvedSceneHost;
    }
}
