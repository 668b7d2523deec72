package app.ui

// 抽象一次请求的结果过程报错。携带一次请求的元信息
data class StreamError(
    override val throwable: Throwable,
    override val type: EffectRequestType,
    override val metrics: ChunkMetrics
) : ChunkFailure
