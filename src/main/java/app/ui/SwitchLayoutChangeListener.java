/*
 * Layout-change listeners for three jobs, picked by type. Type 0 records, for a fragment, how far
 * each ancestor of the laid-out view sits from the top of its hierarchy, then detaches from the
 * owner view. Type 1 detaches from its view and runs a callback once. Type 2 sets a game view's
 * bottom margin to the laid-out height minus the height of child R.id.pr.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinFullScreenGamePlayAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

public class SwitchLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public Object target;
    public Object owner;

    /**
     * The constructor takes owner before target.
     */
    public SwitchLayoutChangeListener(Object owner, Object target, int type) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        float f;
        switch (this.type) {
            case 0:
                // Record each ancestor's distance from the outermost parent, once per view
                Fragment fragment = (Fragment) this.target;
                WeakHashMap<View, Integer> map = FragmentViewTags.viewDepths.get(fragment);
                if (map == null) {
                    map = new WeakHashMap<>();
                }
                HashMap<ViewParent, Integer> hashMap = new HashMap<>();
                int height = 0;
                // The first walk numbers the parents 1, 2, 3 outward from the nearest one. The
                // total count then turns each number into a depth from the top. For view → A → B →
                // C, A is stored as 2, B as 1 and C as 0.
                for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                    height++;
                    hashMap.put(parent, Integer.valueOf(height));
                }
                for (ViewParent parent1 = view.getParent(); parent1 != null; parent1 = parent1.getParent()) {
                    if (hashMap.containsKey(parent1)) {
                        int height2 = height - hashMap.get(parent1).intValue();
                        // Only parents that are Views are stored, and a view already in the map
                        // keeps its first depth. The WeakHashMap keys do not keep the views alive.
                        if ((parent1 instanceof View) && !map.containsKey(parent1)) {
                            map.put((View) parent1, Integer.valueOf(height2));
                        }
                    }
                }
                FragmentViewTags.viewDepths.put(fragment, map);
                ((View) this.owner).removeOnLayoutChangeListener(this);
                return;
            // The listener removes itself before invoking the callback, so the callback runs once
            // even if it triggers another layout.
            case 1:
                ((View) this.target).removeOnLayoutChangeListener(this);
                ((Function0) this.owner).invoke();
                return;
            case 2:
                View findViewById = ((View) this.target).findViewById((int) R.id.pr);
                if (findViewById != null) {
                    f = findViewById.getHeight();
                } else {
                    f = 0.0f;
                }
                // The new height minus the child's height, where the child counts as 0 if missing.
                // For example, 1000px with a 200px child gives 800.
                int i11 = ((i4 - i2) - ((int) f));
                ViewGroup.LayoutParams layoutParams = ((BulletinFullScreenGamePlayAssem) this.owner).getGameView().getLayoutParams();
                FrameLayout.LayoutParams layoutParams2 = null;
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                }
                // The params are set again only when the margin actually changes, so the relayout
                // this causes does not repeat the update. Params that are not FrameLayout params
                // are left alone.
                if (layoutParams2 != null && layoutParams2.bottomMargin != i11) {
                    layoutParams2.bottomMargin = i11;
                    ViewUtils2.setLayoutParams(((BulletinFullScreenGamePlayAssem) this.owner).getGameView(), layoutParams2);
                }
                return;
            default:
                return;
        }
    }
}
