package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

// Carousel tab entry that carries no effect, tab name or tab key
data class SlipFavoriteEffect(
    override val effect: Effect? = null,
    override val tabName: String? = null,
    override val tabKey: String? = null
) : CarouselTab
