/*
 * A LinearLayout that wraps one full-width TagFlowLayout limited to two lines of tags and exposes
 * two ability objects through LazyFactory2 holders.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.jvm.internal.AwS546S0100000_19

class TakoTagContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    var tagText: String? = null

    val contextAbilityLazy = LazyFactory2.defer2(AwS546S0100000_19(this, 2286))
    val messageAbilityLazy = LazyFactory2.defer2(AwS546S0100000_19(this, 2287))

    // Each read casts the holder's value to the interface, so it fails if the value is of another
    // type.
    val contextAbility: ITakoContextAbility
        get() = contextAbilityLazy.getValue() as ITakoContextAbility

    val messageAbility: IMessageAbility
        get() = messageAbilityLazy.getValue() as IMessageAbility

    val tagView = TagFlowLayout(context, null, 6)

    init {
        ViewUtils5.attachLayoutParams(tagView, LinearLayout.LayoutParams(-1, -2))
        tagView.setGravity(-1)
        tagView.setMaxTagLines(2)
        addView(tagView)
    }
}
