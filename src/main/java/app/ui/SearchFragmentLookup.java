/*
 * Finds the fragment-side interfaces Checkable2 and PageAware behind a view or fragment. The view
 * lookups first unwrap the view's context chain to a fragment-holding context and use its
 * referenced fragment if it has the wanted type; otherwise they take the fragment found from the
 * view and climb its parent fragments. The view and parent searches return null while the blocking
 * flag is set or the SAF switch is off.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;

public final class SearchFragmentLookup {
    /**
     * Plain casts that give null when the object is not a fragment.
     */
    public static final Fragment toFragment(PageAware pageAware) {
        return pageAware instanceof Fragment ? (Fragment) pageAware : null;
    }

    public static final Fragment checkableToFragment(Checkable2 checkable) {
        return checkable instanceof Fragment ? (Fragment) checkable : null;
    }

    public static final Checkable2 findCheckableForView(View view) {
        if (FlagGate.isBlocked()) {
            return null;
        }
        Checkable2 candidate;
        if (!SafEnabledSwitch.isEnabled()) {
            return null;
        }
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            // A held fragment of another type, or a cleared reference, falls through to the
            // view-based search instead of returning null.
            FragmentHolderContext holder = findFragmentHolder(context);
            if (holder != null) {
                Reference<Fragment> ref = holder.fragmentReference;
                Fragment fragment2 = ref != null ? ref.get() : null;
                if (fragment2 instanceof Checkable2) {
                    candidate = (Checkable2) fragment2;
                    if (candidate != null) {
                        return candidate;
                    }
                }
            }
        }
        // The fallback result passes the flag checks again inside findCheckableInParents.
        Fragment frag = ViewTagHelper.findFragment(view);
        return frag != null ? findCheckableInParents(frag) : null;
    }

    public static Checkable2 findCheckableInParents(Fragment fragment) {
        if (FlagGate.isBlocked()) {
            return null;
        }
        if (!SafEnabledSwitch.isEnabled()) {
            return null;
        }
        Fragment current = fragment;
        // Walks upward from the given fragment itself, so a fragment that is Checkable2 returns
        // itself; reaching the top without a match gives null.
        while (current != null) {
            if (current instanceof Checkable2) {
                return (Checkable2) current;
            }
            Fragment parentFragment = current.getParentFragment();
            current = parentFragment;
        }
        return null;
    }

    public static final PageAware findPageAwareForView(View view) {
        if (FlagGate.isBlocked()) {
            return null;
        }
        PageAware candidate;
        if (!SafEnabledSwitch.isEnabled()) {
            return null;
        }
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            // Same context-first, parent-walk-second order as the Checkable2 lookup.
            FragmentHolderContext holder = findFragmentHolder(context);
            if (holder != null) {
                Reference<Fragment> ref = holder.fragmentReference;
                Fragment fragment2 = ref != null ? ref.get() : null;
                if (fragment2 instanceof PageAware) {
                    candidate = (PageAware) fragment2;
                    if (candidate != null) {
                        return candidate;
                    }
                }
            }
        }
        Fragment frag = ViewTagHelper.findFragment(view);
        return frag != null ? findPageAwareInParents(frag) : null;
    }

    public static final PageAware findPageAwareInParents(Fragment fragment) {
        if (FlagGate.isBlocked()) {
            return null;
        }
        if (!SafEnabledSwitch.isEnabled()) {
            return null;
        }
        Fragment current = fragment;
        // Climbs parents until a PageAware is found or the root is passed.
        while (current != null) {
            if (current instanceof PageAware) {
                return (PageAware) current;
            }
            Fragment parentFragment = current.getParentFragment();
            current = parentFragment;
        }
        return null;
    }

    /**
     * Recursively unwraps ContextWrapper layers; for example a ContextWrapper whose base context
     * is a holder resolves to that holder, while a non-wrapper, non-holder context gives null.
     */
    public static final FragmentHolderContext findFragmentHolder(Context context) {
        if (context instanceof FragmentHolderContext) {
            return (FragmentHolderContext) context;
        }
        if (context instanceof ContextWrapper) {
            return findFragmentHolder(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
