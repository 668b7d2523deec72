package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AFwS261S0000000_26

object SafeEnvDialogHelper {
    val safeEnvDialogDelegate =
        LazyFactory2.create(AFwS205S0000000_26.`get$arr$`(321));

    @JvmStatic
    fun showSafeEnvDialog(context: Context, s: String) {
        val builder = TextSheetBuilder(context)
        builder.setTitle2(context.getString(R.string.c12))
        builder.setMessage(ViewUtils5.format(context.getString(R.string.c11), *arrayOf(s)))
        DialogHelper.configure(builder, AFwS261S0000000_26.`get$arr$`(184))
        CoinTaskDialog(builder).show()
    }
}
