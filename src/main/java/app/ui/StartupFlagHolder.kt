package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StartupFlagHolder {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(195))
    // Read once when the object is initialized.
    val enabled: Boolean = flag.value == 1
}
