/*
 * Pager adapter in which sticker categories get a sticker tab fed through a Bundle and other
 * categories get a filter tab with editable and showDownloadStatus off; the last slot may be a
 * time tab. Sticker and filter tabs share one EffectDownloadController, built with a limit of 3
 * and ManualDownloadPolicy. setData gathers effects from all categories, queues the undownloaded
 * ones within the configured count and refreshes the pager.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.effect.EditEffectTabFragment;
import com.ss.android.ugc.aweme.effect.FilterEffectTabFragment;
import com.ss.android.ugc.aweme.effect.StickerEffectTabFragment;
import com.ss.android.ugc.aweme.effect.TimeEffectTabFragment;
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class StickerEffectPagerAdapter extends StateFragmentPagerAdapter {

    public final Context context;

    public final List<Effect> filteredEffects = new ArrayList<>();

    public final EffectDownloadController downloadController;

    public Fragment currentFragment;

    public List<EffectCategoryResponse> categories = new ArrayList<>();

    public boolean hasTimeTab = false;

    public StickerEffectPagerAdapter(HostActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        context = activity;
        EffectDownloadControllerBuilder builder = new EffectDownloadControllerBuilder();
        builder.maxDownloads = 3;
        builder.policy = new ManualDownloadPolicy();
        downloadController = builder.build();
        ServiceLocator30.getInstance().initDownloadableModel();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The last tab's title is a fixed string resource rather than a category name.
        if (i == getCount() - 1) {
            return context.getString(R.string.tdn);
        }
        return ListProtector.get(categories, i).getName();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The time tab is used only for the last slot and only while hasTimeTab is false;
        // otherwise the category key decides between a sticker tab and a filter tab.
        if (position == getCount() - 1 && !hasTimeTab) {
            fragment = new TimeEffectTabFragment();
        } else if (EmptyChecker.isStickerCategory(ListProtector.get(categories, position).getKey())) {
            List<Effect> effects = ListProtector.get(categories, position).getTotalEffects();
            String categoryKey = ListProtector.get(categories, position).getKey();
            Bundle bundle = new Bundle();
            // A copy of the effect list goes into the arguments under effect_list, with the
            // category key under effect_category.
            ViewUtils5.putListArg(bundle, "effect_list", new ArrayList<>(effects));
            ViewUtils5.putStringArg("effect_category", categoryKey, bundle);
            bundle.putBoolean("show_goto_capcut_effect", false); // Hide the CapCut effect entry
            StickerEffectTabFragment stickerEffectTabFragment = new StickerEffectTabFragment();
            stickerEffectTabFragment.setArguments(bundle);
            stickerEffectTabFragment.downloadController = downloadController;
            fragment = stickerEffectTabFragment;
        } else {
            List<Effect> effects = ListProtector.get(categories, position).getTotalEffects();
            // Unlike in FilterEffectPagerAdapter, both flags are fixed at false here.
            EditEffectTabFragment filterEffectTabFragment = FilterEffectTabFragment.newInstance(
                ListProtector.get(categories, position).getKey(), effects, false, false);
            filterEffectTabFragment.downloadController = downloadController;
            fragment = filterEffectTabFragment;
        }
        return fragment;
    }

    /**
     * Returns null for any position at or beyond the category count.
     */
    public EffectCategoryResponse getCategory(int position) {
        if (position < categories.size()) {
            return ListProtector.get(categories, position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public void setData(List<EffectCategoryResponse> data) {
        // A null list leaves the previous categories, queue and pages untouched.
        if (data == null) {
            return;
        }
        // Keeps the caller's list itself, so getCount follows later changes to it.
        categories = data;
        filteredEffects.clear();
        final List<Effect> totalEffects = new ArrayList<>();
        for (EffectCategoryResponse effectCategoryResponse : categories) {
            List<Effect> effects = effectCategoryResponse.getTotalEffects();
            if (effects != null) {
                totalEffects.addAll(effects);
            }
        }
        final int maxDownloadCount = ServiceLocator30.getInstance().getDownloadSettings().getMaxDownloadCount();
        // A non-negative count limits how many leading positions are examined: with 3 and [A, B
        // downloaded, C, D], A and C are queued and D is never looked at. A negative count queues
        // every undownloaded effect.
        if (maxDownloadCount >= 0) {
            for (int i = 0; i < maxDownloadCount && i < totalEffects.size(); i++) {
                final Effect effect = ListProtector.get(totalEffects, i);
                // Download state is read from EffectStatusManager here, not from the controller's
                // static check that the filter adapter uses.
                if (!EffectStatusManager.getInstance().isDownloaded(effect)) {
                    filteredEffects.add(effect);
                }
            }
        } else {
            for (Effect effect : totalEffects) {
                if (!EffectStatusManager.getInstance().isDownloaded(effect)) {
                    filteredEffects.add(effect);
                }
            }
        }
        // filteredEffects was cleared above, so only this call's picks are handed over.
        downloadController.addPendingEffects(filteredEffects);
        notifyDataSetChanged();
    }
}
