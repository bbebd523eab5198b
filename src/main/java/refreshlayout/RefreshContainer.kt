package refreshlayout

/** The refresh layout interface, under the name the review feed uses. */
typealias RefreshContainer = com.scwang.smart.refresh.layout.api.RefreshLayout
