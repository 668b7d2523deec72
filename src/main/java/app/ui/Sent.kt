/*
 * Send result holding status code, message and metrics; callers pass metrics before message
 * through the public constructor.
 */
package app.ui

data class Sent private constructor(
    val statusCode: Int,
    val message: ChatMessage4,
    val metrics: BulletinMetaInfo
) : SendResult {
    // 对外的构造参数顺序与属性顺序不同
    constructor(statusCode: Int, metrics: BulletinMetaInfo, message: ChatMessage4) : this(statusCode, message, metrics)
}
