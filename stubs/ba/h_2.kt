// Stands in for an obfuscated refresh-layout name (not served): h_2 is OnRefreshLoadMoreListener.
package ba

typealias h_2 = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
