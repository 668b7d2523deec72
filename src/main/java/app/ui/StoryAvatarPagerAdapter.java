/*
 * Feeds a ViewPager2 from fragmentFactories. The page count is that list's size, and page i is
 * whatever the i-th factory returns. The constructor also fills an EnumMap with one ready-made
 * fragment for each of three AvatarBackgroundStatus values, separate from the factory list.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarBaseFragment;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarGeneratedFragment;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSocialFragment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StoryAvatarPagerAdapter extends FragmentStateAdapter {
    public final EnumMap<AvatarBackgroundStatus, Fragment> fragments;
    /**
     * The list starts empty, which gives zero pages until another list is assigned to this field.
     */
    public List<? extends Function0<? extends Fragment>> fragmentFactories;

    public StoryAvatarPagerAdapter(Fragment fragment) {
        super(fragment);
        EnumMap<AvatarBackgroundStatus, Fragment> enumMap = new EnumMap<>(AvatarBackgroundStatus.class);
        enumMap.put(AvatarBackgroundStatus.DEFAULT, new StoryThoughtAvatarBaseFragment());
        enumMap.put(AvatarBackgroundStatus.SOCIAL_AVATAR, new StoryThoughtAvatarSocialFragment());
        enumMap.put(AvatarBackgroundStatus.GENERATED_AVATAR, new StoryThoughtAvatarGeneratedFragment());
        this.fragments = enumMap;
        this.fragmentFactories = new ArrayList<>();
    }

    @Override
    public final Fragment createFragment(int index) {
        // The factory is invoked on every call, so each time the adapter recreates a page it gets
        // that factory's current result.
        return (Fragment) ListProtector.get(this.fragmentFactories, index).invoke();
    }

    @Override
    public final int getItemCount() {
        return this.fragmentFactories.size();
    }
}
