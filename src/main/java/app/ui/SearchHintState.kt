package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.discover.model.suggest.Word
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS536S0100000_9

class SearchHintState(context: Context, private val searchInput: EntranceParams, host: PageHost, enterCallback: AwS529S0100000_2, hideCallback: AwS536S0100000_9, showCallback: AwS529S0100000_2, clearCallback: AwS529S0100000_2) : SearchPageController(host, enterCallback, hideCallback, showCallback, clearCallback, ListUtils16.arrayToList(SearchPageType3.RESULT)) {

    val hintWordModel: SearchHintWordModel = SearchHintWordModel(Word().apply {
        word = searchInput.searchWord?.takeIf { StringParser.isNotEmpty(it) }.orEmpty()
    })

    val suggestLogParams = mutableMapOf<String, String>()
    val middleLogParams = mutableMapOf<String, String>()
    val resultLogParams = mutableMapOf<String, String>()

    private val resultHandlers2 = mutableMapOf<SearchPageType3, Function1<SearchInputState2, Unit>>().apply {
        put(SearchPageType3.RESULT, AwS368S0200000_9(context, this@SearchHintState, 123))
    }

    private val enabledChecks = mutableMapOf<SearchPageType3, Function0<Boolean>>().apply {
        put(SearchPageType3.RESULT, AFwS183S0000000_9.`get$arr$`(628))
    }

    override fun getHandlers(): Map<SearchPageType3, Function1<SearchInputState2, Unit>> {
        return resultHandlers2
    }

    override fun getBackHandlers(): Map<SearchPageType3, Function0<Boolean>> {
        return enabledChecks
    }
}
