/*
 * Pairs an optional nav bar model with its optional background.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.NavBarDO

data class StellarNavBar(val navBarDO: NavBarDO?, val background: BackgroundDO?)
