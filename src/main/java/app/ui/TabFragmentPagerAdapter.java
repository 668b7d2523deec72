/*
 * Fragment-backed PagerAdapter whose page objects are the fragments themselves. LJIJI, LJJII and
 * LJJIJ queue their work on one shared curTransaction, which is created on demand from the
 * FragmentManager and committed by LJIJJLI. A newly created fragment is added to the container
 * only when it is currentPrimaryFragment; otherwise it waits until LJJIJ makes it primary. Tags
 * come from makeFragmentTag and are recorded per position in fragmentTags. No pager state is saved
 * or restored.
 */
package app.ui;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

public abstract class TabFragmentPagerAdapter extends PagerAdapter {
    /**
     * Pending transaction shared by the item methods; it is null when nothing is pending and is
     * cleared only after a successful commit.
     */
    public FragmentTransaction3 curTransaction;
    public final FragmentManager fragmentManager;
    /**
     * Tag for each position of a fragment this adapter added or re-tagged; LJIJI drops the entry
     * when its page is removed.
     */
    public final SparseArray<String> fragmentTags;
    /**
     * Fragment last made primary by LJJIJ; until that first call it is null, so LJJII adds no new
     * fragment.
     */
    public Fragment currentPrimaryFragment;

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super();
        this.fragmentManager = fm;
        SparseArray<String> sparseArray = new SparseArray<>();
        this.fragmentTags = sparseArray;
    }

    /**
     * Subclasses create the fragment for a position; LJJII calls this only when the manager holds
     * no fragment under the computed tag.
     */
    public abstract Fragment getItem(int pos);

    // Detaches the fragment of a removed page
    @Override
    public void LJIJI(ViewGroup container, int position, Object object) {
        if (this.curTransaction == null) {
            FragmentManager fm = this.fragmentManager;
            this.curTransaction = fm.LJIIJ();
        }
        Fragment fragment = (Fragment) object;
        this.curTransaction.detach(fragment);
        // With the position key gone, a later LJJIJ for this position reads "" as the cached tag
        // and treats a tagged fragment as stale.
        this.fragmentTags.remove(position);
    }

    // Commits the pending transaction
    @Override
    public final void LJIJJLI(ViewGroup container) {
        FragmentTransaction3 ft = this.curTransaction;
        if (ft != null) {
            try {
                // commitNow runs first, and curTransaction is nulled only if it succeeds. After an
                // IllegalStateException the same transaction stays pending for later calls.
                ft.commitNow();
                this.curTransaction = null;
                FragmentManager fm = this.fragmentManager;
                fm.LJJJJL();
            } catch (IllegalStateException e) {
                StringBuilder msg = new StringBuilder("finishUpdate ->");
                msg.append(e);
                String finalMsg = msg.toString();
                // The failure is logged at level 6 with the exception text instead of being
                // rethrown.
                ErrorReporter5.logError(6, "FragmentPagerAdapter", finalMsg);
            }
        }
    }

    /**
     * The default id equals the position; an override changes the tags that makeFragmentTag
     * builds.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page matches when the view is the root view of the fragment that LJJII returned.
        Fragment fragment = (Fragment) object;
        View fragmentView = fragment.getView();
        return fragmentView == view;
    }

    /**
     * Example: container id 42 and index 3 with the default getItemId give
     * "android:switcher:42:3".
     */
    public final String makeFragmentTag(int parentId, int index) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("android:switcher:");
        sb.append(parentId);
        sb.append(':');
        long itemId = getItemId(index);
        sb.append(String.valueOf(itemId));
        String result = StringBuilderUtils.buildString(sb);
        return result;
    }

    // Reattaches an existing fragment or creates one; only the primary fragment is added right away
    @Override
    public final Object LJJII(int position, ViewGroup container) {
        if (this.curTransaction == null) {
            FragmentManager fm = this.fragmentManager;
            this.curTransaction = fm.LJIIJ();
        }
        long itemId = getItemId(position);
        String name = makeFragmentTag(container.getId(), position);
        FragmentManager fm = this.fragmentManager;
        // A fragment already held by the manager under this tag is reattached instead of being
        // created again.
        Fragment existingFragment = fm.LJJJJZI(name);
        if (existingFragment != null) {
            this.curTransaction.attach(existingFragment);
        } else {
            Fragment fragment = getItem(position);
            Fragment primaryFragment = this.currentPrimaryFragment;
            if (fragment == primaryFragment) {
                int containerId = container.getId();
                this.curTransaction.add(containerId, fragment, name);
                this.fragmentTags.put(position, name);
            }
            existingFragment = fragment;
        }
        Fragment primaryFragment = this.currentPrimaryFragment;
        // Every returned fragment other than the primary has its menu visibility and user-visible
        // hint turned off.
        if (existingFragment != primaryFragment) {
            existingFragment.setMenuVisibility(false);
            existingFragment.setUserVisibleHint(false);
        }
        return existingFragment;
    }

    /**
     * Intentionally empty, and LJJIIZ returns null, so pages are rebuilt from the manager's tags
     * rather than from saved adapter state.
     */
    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable LJJIIZ() {
        return null;
    }

    @Override
    public void LJJIJIL(ViewGroup container) {
    }

    // Makes the fragment primary, adding it to the container when its tag is missing or stale
    @Override
    public void LJJIJ(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        StringBuilder msg = StringBuilderUtils.newBuilder();
        msg.append("setPrimaryItem i=");
        msg.append(this.currentPrimaryFragment);
        msg.append(" f=");
        msg.append(fragment);
        String finalMsg = StringBuilderUtils.buildString(msg);
        ComponentLogger2.log("LFeedPanel", finalMsg);
        // Repeated calls with the current primary do nothing beyond the log line.
        if (fragment != this.currentPrimaryFragment) {
            boolean noTag = TextUtils.isEmpty(fragment.getTag());
            String fragmentTag = fragment.getTag();
            // A missing position reads as "", so a tagged fragment at a position with no entry
            // counts as stale.
            String cachedTag = (String) this.fragmentTags.get(position, "");
            boolean reset;
            if (!TextUtils.equals(fragmentTag, cachedTag)) {
                reset = true;
            } else {
                reset = false;
            }
            // An untagged fragment is also caught by reset, since its null tag differs from the ""
            // default.
            if (noTag || reset) {
                int containerId = container.getId();
                String tagToUse = this.makeFragmentTag(containerId, position);
                FragmentTransaction3 transaction = this.curTransaction;
                if (transaction == null) {
                    transaction = this.fragmentManager.LJIIJ();
                    this.curTransaction = transaction;
                }
                // If the manager already holds a fragment under the new tag, that one is attached
                // instead, yet the passed fragment still becomes primary below.
                Fragment existingFragment = this.fragmentManager.LJJJJZI(tagToUse);
                if (existingFragment != null) {
                    this.curTransaction.attachFragment(existingFragment);
                } else {
                    int modeId = container.getId();
                    this.curTransaction.add(modeId, fragment, tagToUse);
                }
                this.fragmentTags.put(position, tagToUse);
            }
            // The old primary loses its menu and visibility hints before the new one gains them.
            Fragment current = this.currentPrimaryFragment;
            if (current != null) {
                Fragment currentFragment = this.currentPrimaryFragment;
                currentFragment.setMenuVisibility(false);
                Fragment currentFragmentRef = this.currentPrimaryFragment;
                currentFragmentRef.setUserVisibleHint(false);
            }
            Fragment newFragment = fragment;
            newFragment.setMenuVisibility(true);
            newFragment = fragment;
            newFragment.setUserVisibleHint(true);
            this.currentPrimaryFragment = fragment;
        }
    }
}
