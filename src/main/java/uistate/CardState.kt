package uistate

import com.net.httpworker.entity.anchor.MediaVideoItem

/** The cards tab: the page last asked for, whether it is loading, and its answer. */
data class CardState(
    val success: Boolean = false,
    val items: List<MediaVideoItem>? = null,
    val isEmpty: Boolean = false,
    val error: Boolean = false,
    val isLoading: Boolean = false,
    val page: Int = 1,
)
