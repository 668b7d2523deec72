package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreateRequest
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreationApi
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarLikeRequest
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarTaskStatusResponse

/**
 * SocialAvatar 网络 API 的包装实现类。
 *
 * 这个类是对 SocialAvatarCreationApi 的包装实现：
 * 1. 在调用网络接口前检查功能是否启用
 * 2. 通过 SafeSuspendInvoker 执行请求
 * 3. 使用 TraceSection 和 MethodIDManager 进行打点
 */
class SafeSocialAvatarNetworkAPIImpl(
    @JvmField val service: SocialAvatarCreationApi,
) : SocialAvatarNetworkApi {
    /**
     * suspendInvoker lives in the companion object, so every instance shares one invoker.
     */
    companion object {
        // 用于执行网络请求的调用器单例
        @JvmField
        val suspendInvoker = SafeSuspendInvoker()
    }

    /**
     * createSocialAvatar - 创建社交头像的网络请求
     *
     * @param request 创建请求对象
     * @return 创建结果响应，如果功能未启用则返回 null
     */
    override suspend fun createSocialAvatar(request: SocialAvatarCreateRequest): Response<SocialAvatarCreateResponse>? {
        // When the feature is off, this returns null before any request or trace is made, so
        // callers must handle null.
        if (!SocialAvatarMvpUtils.isSocialAvatarEnabled()) return null

        // 使用 TraceSection 记录创建网络请求
        return suspendInvoker.safeCall {
            TraceSection.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.createSocialAvatar\$2")
            val response = service.createSocialAvatar(request)
            TraceSection.end("SafeSocialAvatarNetworkAPIImpl@7c9f.createSocialAvatar\$2")
            response
        }
    }

    /**
     * commitLikeAction - 提交点赞行为
     *
     * @param likeType 点赞类型
     * @param creationId 创作内容 ID
     * @param mediaId 媒体资源 ID
     * @return 点赞结果响应，如果功能未启用则返回 null
     *
     * 该方法会检查点赞功能的开关，然后调用对应的网络接口并校验结果
     */
    suspend fun commitLikeAction(likeType: Int, creationId: Long, mediaId: Long): Response<*>? {
        if (!SocialAvatarMvpUtils.isLikeEnabled()) return null
        val request = SocialAvatarLikeRequest(creationId, mediaId, likeType)
        // Unlike the other calls, this one skips suspendInvoker and runs checkValid on the
        // response before returning it.
        return service.commitSocialAvatarLikeAction(request).apply { checkValid() }
    }

    /**
     * getSocialAvatarStatus - 获取社交头像任务的处理状态
     *
     * @param taskId 任务 ID，用于标识特定的头像创建任务
     * @return 任务状态响应，如果功能未启用则返回 null
     *
     * 使用 MethodIDManager（Pumbaa 监控）进行方法级别打点
     */
    suspend fun getSocialAvatarStatus(taskId: String): SocialAvatarTaskStatusResponse? {
        // shouldRecord is read once, so the disabled path and the request path flush under the
        // same decision.
        val shouldFlush = MethodIDManager.shouldRecord(202537)
        if (!SocialAvatarMvpUtils.isSocialAvatarEnabled()) {
            if (shouldFlush) MethodIDManager.flush()
            return null
        }

        val result = suspendInvoker.safeCall {
            TraceSection.begin("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarStatus\$2")
            val response = service.getSocialAvatarTaskStatus(taskId)
            TraceSection.end("SafeSocialAvatarNetworkAPIImpl@7c9f.getSocialAvatarStatus\$2")
            response
        }
        // 请求结束后结束 Pumbaa 打点
        if (shouldFlush) MethodIDManager.flush()
        // The flush runs after safeCall completes, so it follows the request rather than preceding
        // it.
        return result
    }

    /**
     * getSocialAvatarQueueStatus - 查询指定任务在队列中的状态
     *
     * @param taskId 任务 ID
     * @return 查询结果，如果功能未启用则返回 null
     */
    suspend fun getSocialAvatarQueueStatus(taskId: String): Response<SocialAvatarQueueStatusResponse>? {
        if (!SocialAvatarMvpUtils.isSocialAvatarEnabled()) return null
        // The feature check comes first, so the task object is never built when the feature is
        // disabled.
        return suspendInvoker.safeCall(GetTaskProgressSuspend(this, taskId, 6, null))
    }
}
