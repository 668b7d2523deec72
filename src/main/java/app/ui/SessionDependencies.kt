package app.ui

import kotlin.jvm.internal.AFwS238S0000000_13

class SessionDependencies(
    val session: LinkInviteSession,
    timerManager: TimerManager
){
    val logger: LinkSessionLogger = DefaultLinkSessionLogger
    val timerManager: LinkTimerManager = timerManager
    val dispatchingLambda: AFwS238S0000000_13 = AFwS238S0000000_13.`get$arr$`(99)
}
