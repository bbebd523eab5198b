package uiintent

/** What the cards tab asks of its presenter. */
sealed class CardIntent {
    object Refresh : CardIntent()
    object LoadMore : CardIntent()
}
