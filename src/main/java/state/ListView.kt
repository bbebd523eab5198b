package state

/** A list page that ListStatePresenter tells how its one request went. */
interface ListView<T> {
    fun onDataLoaded()
    fun onEmptyView()
    fun onNetError()
    fun onRequestFinished()
}
