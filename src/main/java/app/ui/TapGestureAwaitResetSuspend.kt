package app.ui

suspend fun tapGestureAwaitResetSuspend(
    scope: CoroutineContextHolder,
    job: Job2,
    block: suspend (CoroutineContextHolder) -> Unit,
) {
    // Block runs only after the given job has fully completed.
    job.join()
    block(scope)
}
