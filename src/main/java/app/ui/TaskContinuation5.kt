/*
 * Continues a Task6 in a way chosen by tag, and each branch is wrapped in a TraceLogger begin/end
 * pair. Tag 0 takes a designer from the finished task or, failing that, from the cache keyed by
 * the effect's designerId. It hides the header when no designer is found; otherwise it wires click
 * listeners, stores the designer and fills the views. The views are filled only if the effect is
 * still the one being provided. Tag 1 registers a listener when the task reports true and returns
 * that flag, and any other tag returns null.
 */
package app.ui

import Y.ACListenerS139S0100000_21
import android.text.TextUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

open class TaskContinuation5(
    @JvmField var capture: Any?,
    @JvmField var arg: Any?,
    @JvmField val tag: Int,
) : TaskContinuation {
    override fun then(task: Task6<*>): Any? {
        when (tag) {
            // Returns Unit once the views are updated.
            0 -> return run {
                TraceLogger.begin("DesignerInfoHandler@c189.updateUser\$2")
                // Falls back to the cached designer when the request was cancelled or failed.
                val user: CarouselUser? = if (!task.isCancelled() && !task.isFaulted()) (task.result() as CarouselUser?) else (capture as DesignerInfoHandler).designerCache[(arg as Effect).designerId]
                // A null user here means the task gave nothing usable and the cache had no entry.
                // Only the header is hidden, and the cache is left as it was.
                if (user == null) {
                    (capture as DesignerInfoHandler).headerLayout?.run {
                        setVisibility(8, this)
                    }
                } else {
                    (capture as DesignerInfoHandler).clickableLayout?.run {
                        // These listeners are installed before the effect check, so they are set
                        // even when the response is stale.
                        setOnClick(this@run, NoOpClickListener49.INSTANCE)
                    }
                    (capture as DesignerInfoHandler).tabBarSecond?.run {
                        bindListener(this@run, ACListenerS139S0100000_21(capture as DesignerInfoHandler, 73))
                    }
                    (capture as DesignerInfoHandler).footerLayout?.run {
                        setOnClick(this@run, ACListenerS139S0100000_21(capture as DesignerInfoHandler, 74))
                    }
                    (capture as DesignerInfoHandler).designer = user
                    // lastUid is stored on the class rather than the instance, so it outlives this
                    // handler.
                    DesignerInfoHandler.lastUid = user.uid
                    // If the provider has moved to another effect while the task ran, the views
                    // are left alone, but the user is still cached under this effect's designerId.
                    if ((arg as Effect) == (capture as DesignerInfoHandler).effectProvider.effect) {
                        (capture as DesignerInfoHandler).videoView?.run {
                            // The video view and label receive 8 and the image view and label
                            // receive 0, so the two pairs always get opposite values.
                            setViewVisible(this@run, 8)
                        }
                        (capture as DesignerInfoHandler).videoLabel?.run {
                            setVisible(this@run, 8)
                        }
                        (capture as DesignerInfoHandler).imageView?.run {
                            setViewVisible(this@run, 0)
                        }
                        (capture as DesignerInfoHandler).imageLabel?.run {
                            setVisible(this@run, 0)
                        }
                        (capture as DesignerInfoHandler).actionContainer?.run {
                            setVisibility(0, this@run)
                        }
                        (capture as DesignerInfoHandler).panelController.refresh()
                        val designer = (capture as DesignerInfoHandler).designer
                        // The tab bar is shown only when the stored designer is neither hidden nor
                        // blocked.
                        if (designer != null && !designer.isHidden()) {
                            val latestDesigner = (capture as DesignerInfoHandler).designer
                            if (latestDesigner != null && !latestDesigner.isBlocked()) {
                                (capture as DesignerInfoHandler).tabBar?.run {
                                    val oldVisibility = getVisibility()
                                    setVisibility(0)
                                    // The animator is given the previous visibility and the new
                                    // value 0.
                                    VisibilityAnimator.animate(oldVisibility, 0, this@run)
                                }
                            }
                        }
                        // When the designer's currentUserId equals its uid, the follow button is
                        // hidden before refreshFollowButton runs.
                        if (((capture as DesignerInfoHandler).designer?.currentUserId) == ((capture as DesignerInfoHandler).designer?.uid)) {
                            (capture as DesignerInfoHandler).followButton?.run {
                                setVisible(this@run, 8)
                            }
                        }
                        (capture as DesignerInfoHandler).refreshFollowButton()
                        (capture as DesignerInfoHandler).nameView?.run {
                            // A missing context yields an empty format string, so the label then
                            // ignores the nickname.
                            setText(formatString(Locale.getDefault(), (capture as DesignerInfoHandler).context?.getString(R.string.fu9) ?: "", (capture as DesignerInfoHandler).designer?.nickname))
                            setVisible(this@run, 0)
                        }
                        (capture as DesignerInfoHandler).likesView?.run {
                            setText((capture as DesignerInfoHandler).designer?.nickname)
                        }
                        (capture as DesignerInfoHandler).badgeView?.run {
                            val currentDesigner = (capture as DesignerInfoHandler).designer
                            if (currentDesigner != null) {
                                var followCount: Int = currentDesigner.followCount
                                // With the setting on, the count goes through compact number
                                // formatting before being inserted; otherwise the raw count is
                                // formatted with the default locale.
                                if (CountFormatSetting.isEnabled()) {
                                    setText(formatText((capture as DesignerInfoHandler).context?.getString(R.string.l8d) ?: "", formatNumber(followCount, CountFormatOptions(null, CountFormatStyle.COMPACT, null, 13), null, 0, 28).toString()))
                                } else {
                                    setText(formatString(Locale.getDefault(), (capture as DesignerInfoHandler).context?.getString(R.string.l8d) ?: "", (capture as DesignerInfoHandler).designer?.followCount))
                                }
                            }
                        }
                        (capture as DesignerInfoHandler).uniqueIdView?.run {
                            setText(user.nickname)
                        }
                        (capture as DesignerInfoHandler).followersView?.run {
                            setText(formatString(Locale.getDefault(), getContext().getString(R.string.fua), user.nickname))
                        }
                        // The scroll view is loaded with the avatar thumbnail, using -1 for both
                        // size arguments.
                        loadImage((capture as DesignerInfoHandler).scrollView, user.avatarThumb, -1, -1)
                        var designerId: String? = (arg as Effect).designerId
                        var designerEncryptedId: String? = (arg as Effect).designerEncryptedId
                        // A user type of 1 sets this flag, which the follow click listener
                        // captures with both designer ids.
                        var isVerified2: Boolean = (user.getUserType() == 1)
                        (capture as DesignerInfoHandler).followButton?.run {
                            setClickListener(this@run, CategoryClickListener(capture as DesignerInfoHandler, designerId, designerEncryptedId, isVerified2))
                        }
                        // Compact mode shows the root layout, and nothing here hides it otherwise.
                        if ((capture as DesignerInfoHandler).isCompact) {
                            (capture as DesignerInfoHandler).rootLayout?.run {
                                setVisibility(0, this@run)
                            }
                        }
                        (capture as DesignerInfoHandler).imageView?.run {
                            loadImageList(this@run, getFirst((arg as Effect).iconUrl.urlList), -1, -1)
                        }
                        (capture as DesignerInfoHandler).imageLabel?.run {
                            setText((arg as Effect).name)
                        }
                        // Compact mode hides the avatar; otherwise it is shown and loaded with the
                        // thumbnail.
                        if ((capture as DesignerInfoHandler).isCompact) {
                            (capture as DesignerInfoHandler).avatarView?.run {
                                setViewVisible(this@run, 8)
                            }
                        } else {
                            (capture as DesignerInfoHandler).avatarView?.run {
                                setViewVisible(this@run, 0)
                                loadImage(this@run, user.avatarThumb, -1, -1)
                            }
                        }
                        if ((capture as DesignerInfoHandler).enabled) {
                            (capture as DesignerInfoHandler).uniqueIdView?.run {
                                // Prefers uniqueId, then shortId, then an empty string: an empty
                                // uniqueId with shortId "42" shows "42".
                                setText(if (TextUtils.isEmpty(user.uniqueId)) (if (user.shortId == null) "" else user.shortId) else user.uniqueId)
                            }
                        }
                    }
                    (capture as DesignerInfoHandler).designerCache[(arg as Effect).designerId] = user
                }
                // Closes the section opened at the start of this branch on both the null-user path
                // and the found-user path.
                TraceLogger.end("DesignerInfoHandler@c189.updateUser\$2")
                Unit
            }

            1 -> return run {
                TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable\$1\$2")
                // The same Boolean is returned, so a following continuation sees whether the
                // listener was registered.
                var supported: Boolean = task.result() as Boolean
                if (supported) {
                    (capture as EffectConfigHolder).register(arg as EffectListener4)
                }
                TraceLogger.end("EffectConfigPresenter@ba9f.initObservable\$1\$2")
                supported
            }

            else -> return null
        }
    }
}
