package layouthelper

/** vlayout's linear layout helper under the name the like-me row uses. */
open class LinearLayoutHelper : com.alibaba.android.vlayout.layout.LinearLayoutHelper()
