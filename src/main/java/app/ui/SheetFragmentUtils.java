/*
 * Static helpers for a fragment-based host layer. getSheetOffset turns a sheet state's fraction
 * and animation params into a vertical offset. The other methods first decide whether the fragment
 * sits in an activity with SAF in effect. If it does, they act on the nearest SafFragment
 * ancestor, otherwise on the fragment's activity. That check is copied into each of these methods,
 * so a change to it must be made in every copy.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class SheetFragmentUtils {
    /**
     * Returns a negative offset chosen by fraction band. At or above navBarShowThreshHold it is
     * minus statusBarHeight, and above forceExpandThreshold it also subtracts navBarHeight. Above
     * 0.73 it follows the fraction linearly: pageHeight 2000, handle 40 and fraction 0.8 give
     * -(2000 - (1600 - 40)) = -440. At 0.73 or below it holds at -(40 + 0.27 × 2000) = -580.
     */
    public static final float getSheetOffset(SourceDefaultKeyListenerA source) {
        float statusBarHeight;
        FlexibleAnimParams p = source.animParams;
        float fraction = source.fraction;
        int pageH = p.pageHeight;
        if (fraction >= p.navBarShowThreshHold) {
            statusBarHeight = (float) p.statusBarHeight;
        } else if (fraction > p.forceExpandThreshold) {
            statusBarHeight = (float) (p.statusBarHeight + p.navBarHeight);
        } else {
            if (fraction > 0.73f) {
                return -(((float) pageH) - ((((float) pageH) * fraction) - p.sheetHandleHeight));
            }
            // 0.26999998f matches 1 - 0.73 in float, so the linear band and this floor meet at
            // fraction 0.73.
            statusBarHeight = p.sheetHandleHeight + (((float) pageH) * 0.26999998f);
        }
        return -statusBarHeight;
    }

    public static final boolean isInSafFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        Context context = fragment.getContext();
        Activity activeActivity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
        boolean safEnabled = SafSwitch.isEnabled();
        // With the switch on, any SafActivity counts. With it off, the activity must also report
        // getEnableSAF as true. A null activity fails both tests.
        boolean IsInSafActivity = safEnabled ? activeActivity instanceof SafActivity : activeActivity instanceof SafActivity && ((SafActivity) activeActivity).getEnableSAF();
        if (!IsInSafActivity) {
            return false;
        }
        // Walk up the parent chain until a SAF fragment is found.
        Fragment current = fragment;
        // The search starts at the fragment itself, so a SafFragment passed in returns true at
        // once. Reaching the top of the chain without finding one returns false.
        while (!(current instanceof SafFragment)) {
            current = current.getParentFragment();
            if (current == null) {
                return false;
            }
        }
        return true;
    }

    public static final Intent getHostIntent(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        Context context = fragment.getContext();
        Activity activeActivity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
        boolean safEnabled = SafSwitch.isEnabled();
        boolean IsInSafActivity = safEnabled ? activeActivity instanceof SafActivity : activeActivity instanceof SafActivity && ((SafActivity) activeActivity).getEnableSAF();
        if (IsInSafActivity) {
            Fragment current = fragment;
            // The first SafFragment found ends the search, and if it has no arguments the returned
            // Intent is empty. If the chain has no SafFragment, control falls through to the
            // activity's intent.
            do {
                if (current instanceof SafFragment) {
                    // The SAF host fragment's arguments stand in for the activity intent.
                    Intent intent = new Intent();
                    Bundle arguments = current.getArguments();
                    if (arguments != null) {
                        intent.putExtras(arguments);
                    }
                    return intent;
                }
                current = current.getParentFragment();
            } while (current != null);
        }
        // Reached when SAF is not in effect or no SafFragment ancestor exists. Returns null when
        // the fragment is not attached to an activity.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return null;
        }
        return activity.getIntent();
    }

    /**
     * Prefers the SAF host of a FragmentActivity when that host is a Fragment. Otherwise it
     * returns the activity cast to LifecycleActivity, and null for any activity that is not a
     * FragmentActivity, including null.
     */
    public static final LifecycleOwner resolveLifecycleOwner(Activity activity) {
        boolean isFragmentActivity = activity instanceof FragmentActivity;
        FragmentActivity host = isFragmentActivity ? (FragmentActivity) activity : null;
        SafFragment rootFragment = host != null ? SAFExtensionKt.getSafHost(host) : null;
        return rootFragment instanceof Fragment ? (Fragment) rootFragment : isFragmentActivity ? (LifecycleActivity) activity : null;
    }

    public static final Integer getPageType(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        Context context = fragment.getContext();
        Activity activeActivity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
        boolean safEnabled = SafSwitch.isEnabled();
        boolean IsInSafActivity = safEnabled ? activeActivity instanceof SafActivity : activeActivity instanceof SafActivity && ((SafActivity) activeActivity).getEnableSAF();
        if (IsInSafActivity) {
            Fragment current = fragment;
            do {
                if (current instanceof SafFragment) {
                    // The nearest SafFragment decides alone: if it does not provide a page type,
                    // the result is null and the activity is not asked.
                    if (current instanceof PageTypeProvider) {
                        return ((PageTypeProvider) current).getPageType();
                    }
                    return null;
                }
                current = current.getParentFragment();
            } while (current != null);
        }
        FragmentActivity activity = fragment.getActivity();
        // Outside SAF, the activity answers only if it implements PageTypeProvider; otherwise the
        // result is null.
        PageTypeProvider pageTypeProvider = activity instanceof PageTypeProvider ? (PageTypeProvider) activity : null;
        if (pageTypeProvider != null) {
            return pageTypeProvider.getPageType();
        }
        return null;
    }

    public static final AbilityHost getPageContext(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        Context context = fragment.getContext();
        Activity activeActivity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
        boolean safEnabled = SafSwitch.isEnabled();
        boolean IsInSafActivity = safEnabled ? activeActivity instanceof SafActivity : activeActivity instanceof SafActivity && ((SafActivity) activeActivity).getEnableSAF();
        if (IsInSafActivity) {
            Fragment current = fragment;
            do {
                if (current instanceof SafFragment) {
                    return FragmentAbilityHost.forFragment(current, null);
                }
                current = current.getParentFragment();
            } while (current != null);
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return null;
        }
        return FragmentAbilityHost.forActivity(activity, null);
    }

    /**
     * When SAF is in effect, finishes the nearest SafFragment instead of the activity; otherwise
     * it finishes the activity if there is one. A null fragment is ignored.
     */
    public static final void finishHost(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        Activity activeActivity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
        boolean safEnabled = SafSwitch.isEnabled();
        boolean IsInSafActivity = safEnabled ? activeActivity instanceof SafActivity : activeActivity instanceof SafActivity && ((SafActivity) activeActivity).getEnableSAF();
        if (IsInSafActivity) {
            Fragment current = fragment;
            do {
                if (current instanceof SafFragment) {
                    ((SafFragment) current).finish();
                    return;
                }
                current = current.getParentFragment();
            } while (current != null);
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
