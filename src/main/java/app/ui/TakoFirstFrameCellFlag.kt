package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@Repo("tako_perf_first_frame_register_cell_opt")
object TakoFirstFrameCellFlag {
    val flagValue by lazy(AFwS196S0000000_19.`get$arr$`(759))
}
