/*
 * String-resource text source; a single non-null argument is wrapped in a one-item list.
 */
package app.ui

import androidx.annotation.StringRes

data class StrRes(@StringRes val txtRes: Int, val resArgs:List<String>?) : TextSource{
    constructor(@StringRes txtRes: Int, resArg:String?): this(txtRes,resArg?.let{ listOf(it)})
}
