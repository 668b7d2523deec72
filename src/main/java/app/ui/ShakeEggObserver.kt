/*
 * LiveData observer that ignores Aweme values without a shake model found by ShakeModelFinder;
 * otherwise it resets the egg's shake count, marks it pending, present and attached, decides
 * whether to publish the new Aweme, and then sends a SELECT action.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.ad.feed.shakeEgg.ShakeEgg
import com.ss.android.ugc.aweme.feed.model.Aweme

class ShakeEggObserver<T>(private val egg: ShakeEgg) : Observer<T> {
    private fun T?.convertToAweme() = this as Aweme

    override fun onChanged(model: T?) {
        val aweme = model.convertToAweme()
        val shakeModel = ShakeModelFinder.find(aweme)
        if (shakeModel != null) {
            egg.shakeCount = 0
            egg.viewModel.pendingShake = true
            egg.hasEgg = true
            egg.isAttached = true
            val current = egg.viewModel.awemeData.value
            if (current != null) {
                // A different aid replaces the data, while the same aid is republished only when
                // it is loaded, initialized, not yet shaken and allowed to shake again.
                if(current.aid != aweme.aid){
                    //不同key
                    egg.viewModel.awemeData.value = aweme
                }else if (egg.isShakeLoaded && egg.isShakeInitialized) {
                    if (!shakeModel.shaken && egg.canShakeAgain) {
                        //可以重复摇
                        egg.viewModel.awemeData.value = aweme
                    }
                }else{
                    // For the same aid when not yet loaded or initialized, the egg is refreshed
                    // from the current data without publishing.
                    egg.updateEgg(current, false)
                }
            } else {
                //为空
                egg.viewModel.awemeData.value = aweme
            }
            egg.sendEvent(ShakeEggAction.SELECT)
        }
    }
}
