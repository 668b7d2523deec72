/*
 * Supplies the pages of a ViewPager2 hosted by SpeedFragment: page 0 is the normal speed fragment,
 * and page 1, present only when showCurve is true, is the curve speed fragment. createFragment and
 * the public getters read the same two holder fields.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SpeedFragment
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment
import com.ss.android.ugc.gamora.editorpro.videospeed.normal.SpeedNormalFragment

class SpeedPagerAdapter(fragment: SpeedFragment, val showCurve: Boolean) : FragmentStateAdapter(fragment) {

    val normalFragmentLazy = LazyFactory2.create { SpeedNormalFragment.newInstance() }
    val curveFragmentLazy = LazyFactory2.create { CurveSpeedFragment.newInstance() }

    // The curve page is only shown when enabled.
    override fun getItemCount(): Int {
        return if (showCurve) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 maps to the curve page; with showCurve false the count is 1,
        // so the pager only asks for position 0.
        return if (position == 0) getNormalSpeedFragment() else getCurveSpeedFragment()
    }

    fun getNormalSpeedFragment(): SpeedNormalFragment {
        return normalFragmentLazy.value
    }

    /**
     * This reads the holder directly rather than going through the pager, so it does not check
     * showCurve.
     */
    fun getCurveSpeedFragment(): CurveSpeedFragment {
        return curveFragmentLazy.value
    }
}
