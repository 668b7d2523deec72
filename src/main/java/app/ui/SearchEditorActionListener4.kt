package app.ui

import android.view.KeyEvent
import android.widget.TextView
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment
import com.ss.android.ugc.aweme.AnchorSearchFragment
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimSearchAssem
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorSearchAssem
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchHeaderAssem
import com.ss.android.ugc.nearby.roaming.RegionSearchHeaderAssem
import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchBarAssem
import java.util.UUID
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS67S1000000_22
import kotlin.text.a0

/**
 * Editor action listener whose behaviour is selected by [type].
 * Action id 3 is EditorInfo.IME_ACTION_SEARCH.
 */
class SearchEditorActionListener4(@JvmField var target: Any?, @JvmField val type: Int) : TextView.OnEditorActionListener {

    fun searchAnchor(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i != 3 && i != 4 && (keyEvent == null || keyEvent.action != 0 || keyEvent.keyCode != 66)) {
            return false
        }
        (target as AnchorSearchFragment).search()
        return true
    }

    fun searchFavorites(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        var handled = false
        if (i == 3 && ((target as FavoriteVideoTabRootFragment).getCurrentTab() == FavoriteTab2.SEARCH_INPUT
                    || (target as FavoriteVideoTabRootFragment).getCurrentTab() == FavoriteTab2.SEARCH_RESULT)) {
            val editText = (target as FavoriteVideoTabRootFragment).searchEditText
            if (editText != null) {
                val editable = ApiCall0.getText(editText,
                    ApiCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLljF4g5HQ2LdpTNkqjr60Yj3qWMNNfUm2yxSpbMLdHABFv8",
                        null))
                if (editable != null) {
                    val trimmed = a0.LJJZZI(editable.toString()).toString()
                    val query = StringUtils11.truncate(300, trimmed)
                    if (query != null && query.length != 0) {
                        val model = (target as FavoriteVideoTabRootFragment).getSearchViewModel()
                        if (model != null) {
                            model.rawQuery = trimmed
                            model.query = query
                            model.searchMethod = "input"
                            model.fromHistory = false
                            model.searchId = UUID.randomUUID().toString()
                            model.queryLiveData.postValue(query)
                        }
                        val model1 = (target as FavoriteVideoTabRootFragment).getSearchViewModel()
                        val searchId = model1?.searchId
                        val model2 = (target as FavoriteVideoTabRootFragment).getSearchViewModel()
                        val rawQuery = model2?.rawQuery
                        val model3 = (target as FavoriteVideoTabRootFragment).getSearchViewModel()
                        val searchMethod = model3?.searchMethod
                        ProfileSearchTracker.logSearch(searchId, rawQuery, searchMethod, "enter_search")
                        SearchTracker.recordSearch(query)
                    }
                }
            }
            handled = true
        }
        return handled
    }

    fun searchPoiClaim(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == 3) {
            val assem = target as PoiClaimSearchAssem
            val str = assem.withState(assem.claimViewModel.value, AFwS254S0000000_22.`get$arr$`(219)) as String?
            (target as PoiClaimSearchAssem).startSearch(str, true)
            val assem2 = target as PoiClaimSearchAssem
            if (StringChecks.isNullOrEmpty(str)) {
                val layout = assem2.emptyLayout
                if (layout != null) {
                    ViewUtils5.setVisibility(0, layout)
                }
            } else {
                val layout = assem2.emptyLayout
                if (layout != null) {
                    ViewUtils5.setVisibility(8, layout)
                    return true
                }
            }
            return true
        }
        return false
    }

    fun searchPoiCreator(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == 3) {
            val assem = target as PoiCreatorSearchAssem
            val str = assem.withState((assem.creatorViewModel as AssemViewModelLazy).value,
                AFwS254S0000000_22.`get$arr$`(252)) as String?
            (target as PoiCreatorSearchAssem).searchPoi(str)
            return true
        }
        return false
    }

    fun searchPoi(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == 3) {
            val assem = target as PoiSearchHeaderAssem
            val str = assem.withState(assem.getPoiSearchVM(), AFwS254S0000000_22.`get$arr$`(550)) as String?
            (target as PoiSearchHeaderAssem).refreshClearVisibility(str, true)
            return true
        }
        return false
    }

    fun searchRegion(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == 3) {
            val regionSearchHeaderAssem = target as RegionSearchHeaderAssem
            val str = regionSearchHeaderAssem.withState(regionSearchHeaderAssem.getVm(),
                AFwS254S0000000_22.`get$arr$`(676)) as String?
            (target as RegionSearchHeaderAssem).getVm().setState(AwS67S1000000_22(str, 11))
            return true
        }
        return false
    }

    fun searchProfile(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        val logLevel = LogConfig.level
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onEditorAction -- actionId=").append(i).append(", event=").append(keyEvent))
        if (i == 3) {
            (target as ProfileSearchBarAssem).startSearchInProfile("enter_search")
            (target as ProfileSearchBarAssem).clearEditFocus()
            return true
        }
        return false
    }

    fun searchLive(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == 3) {
            val editText = (target as LiveSearchResultFragment).searchInput
            var str: String? = null
            if (editText != null) {
                val editable = ApiCall0.getText(editText,
                    ApiCallInfo("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs=",
                        null))
                if (editable != null) {
                    str = editable.toString()
                }
            }
            (target as LiveSearchResultFragment).submitQuery(str)
            (target as LiveSearchResultFragment).setSuggestionVisible(false)
        }
        return true
    }

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        return when (type) {
            0 -> searchAnchor(textView, i, keyEvent)
            1 -> searchFavorites(textView, i, keyEvent)
            2 -> searchPoiClaim(textView, i, keyEvent)
            3 -> searchPoiCreator(textView, i, keyEvent)
            4 -> searchPoi(textView, i, keyEvent)
            5 -> searchRegion(textView, i, keyEvent)
            6 -> searchProfile(textView, i, keyEvent)
            7 -> searchLive(textView, i, keyEvent)
            else -> false
        }
    }
}
