/*
 * Keeps two lists indexed by adapter position: fragments for live pages and savedStates for
 * removed ones. Every add, remove and lifecycle cap goes into one pending transaction that
 * finishUpdate commits, so the pager's order is startUpdate, then LJJII, destroyItem or
 * setPrimaryItem, then finishUpdate. saveState and restoreState carry both lists through a Bundle,
 * under the key "states" and under one "f" plus index key per live fragment.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A {@link PagerAdapter} that shows each page as a {@link Fragment}.
 * When a page is destroyed its fragment is removed and only its saved state is kept.
 * This adapter saves and restores those states together with the fragments that are still added.
 *
 * <p>The host ViewPager must have a view id.</p>
 */
public abstract class StateFragmentPagerAdapter extends PagerAdapter {
    /**
     * Owns the page fragments and also saves and restores their instance state for this adapter.
     */
    public final FragmentManager fragmentManager;
    // 1: fragments other than the primary one are held at STARTED; otherwise user visible hints are used
    public final int behavior;
    /**
     * Pending transaction; the first method that needs it creates it, and finishUpdate commits it
     * and sets it back to null.
     */
    public FragmentTransaction3 fragmentTransaction = null;
    /**
     * Entry i holds the state saved when page i was destroyed, or null; the list is padded with
     * nulls up to the highest destroyed position.
     */
    public final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    /**
     * Entry i holds the live fragment for page i, or null once it is destroyed or before it is
     * created; null padding fills gaps.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentPrimaryItem = null;
    /**
     * Set only while finishUpdate commits, so a nested finishUpdate during that commit skips
     * committing but still drops the pending transaction.
     */
    public boolean executingTransaction;

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * LJJII sets user visible hints only when behavior is 0, while setPrimaryItem uses hints for
     * every value but 1; a behavior of 2 therefore hides nothing at creation.
     */
    public StateFragmentPagerAdapter(FragmentManager fm, int behavior) {
        this.fragmentManager = fm;
        this.behavior = behavior;
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // Child fragments are added into the container by its id, so a pager without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("ViewPager with adapter ").append(this).append(" requires a view id")));
        }
    }

    @Override
    public final Object LJJII(int position, ViewGroup container) {
        // If we already have this item instantiated, there is nothing to do.
        if (fragments.size() > position) {
            // A non-null entry means the page is still live and is returned as is, with no
            // transaction started.
            Fragment f = ListProtector.get(fragments, position);
            if (f != null) {
                return f;
            }
        }

        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        // A state saved when this position was destroyed becomes the new fragment's initial state,
        // so page 2 recreated after scrolling away resumes where it was.
        if (savedStates.size() > position) {
            Fragment.SavedState fss = ListProtector.get(savedStates, position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Padding lets set work at any position: with size 1 and position 3, nulls are added at 1,
        // 2 and 3 before slot 3 is filled.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragment.setMenuVisibility(false);
        // Only behavior 0 uses hints here; other values rely on the lifecycle cap below or on
        // nothing.
        if (behavior == 0) {
            fragment.setUserVisibleHint(false);
        }

        ListProtector.set(fragments, position, fragment);
        // The fragment is added without a tag, so it is found again only through the fragments
        // list.
        fragmentTransaction.add(container.getId(), fragment);
        // Non-primary pages stop at STARTED; setPrimaryItem later raises the primary one to
        // RESUMED in the same kind of pending transaction.
        if (behavior == 1) {
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        // Padding lets the state be stored at any position; a fragment that is not added stores
        // null, so that page later starts fresh.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // save destroyed fragment states
        ListProtector.set(savedStates, position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);

        // Clearing the slot makes the next LJJII for this position build a new fragment through
        // getItem instead of reusing this one.
        ListProtector.set(fragments, position, null);
        fragmentTransaction.remove(fragment);
        // Forgetting the primary item keeps setPrimaryItem from later demoting a fragment that has
        // been removed.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Passing the current primary again does nothing; otherwise the old primary is hidden and
        // capped or unhinted before the new one is shown.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                // With behavior 1 the old primary drops back to STARTED in the pending
                // transaction; other behaviors clear its user visible hint at once.
                if (behavior == 1) {
                    if (fragmentTransaction == null) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                    }
                    fragmentTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    currentPrimaryItem.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            // With behavior 1 the new primary is allowed to reach RESUMED; other behaviors set its
            // user visible hint directly.
            if (behavior == 1) {
                if (fragmentTransaction == null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                }
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        // With no pending transaction there is nothing to commit, such as when only setPrimaryItem
        // ran with hints.
        if (fragmentTransaction != null) {
            if (!executingTransaction) {
                try {
                    executingTransaction = true;
                    fragmentTransaction.commitNowAllowingStateLoss();
                } finally {
                    executingTransaction = false;
                }
            }
            fragmentTransaction = null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page's view is the fragment's own root view, so the pager matches them by identity.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final Parcelable saveState() {
        // Stays null when there are no saved states and no added fragments, so nothing is written.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            // The whole list is stored, null entries included, so positions stay aligned on
            // restore.
            ViewUtils5.putParcelableArray(state, "states", fss);
        }
        // Each added fragment is handed to LJZI with the bundle and a key of "f" plus its
        // position, for example "f2" for page 2.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = ListProtector.get(fragments, i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = StringBuilderUtils.release(StringBuilderUtils.obtain().append("f").append(i));
                fragmentManager.LJZI(state, f, key);
            }
        }
        return state;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        // A null state leaves both lists as they are.
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are emptied first so restored entries do not mix with current ones.
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    ((ArrayList) savedStates).add(fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // The text after the leading "f" is parsed as the position, so "f3" restores into
                // slot 3; "states" does not start with "f" and is skipped.
                if (key.startsWith("f")) {
                    int index = CastIntegerProtector.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    // A key whose fragment the manager cannot return leaves that slot null, so
                    // LJJII later creates a new page there.
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        // Restored fragments start hidden; setPrimaryItem later shows the one the
                        // pager makes primary.
                        f.setMenuVisibility(false);
                        ListProtector.set(fragments, index, f);
                    }
                }
            }
        }
    }
}
