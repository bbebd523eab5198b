package refresh

/** The refresh layout's refresh and load-more listener, under the name the review feed uses. */
typealias RefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
