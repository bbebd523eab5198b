// Stands in for an obfuscated refresh-layout name (not served): f_2 is the RefreshLayout interface.
package z9

typealias f_2 = com.scwang.smart.refresh.layout.api.RefreshLayout
