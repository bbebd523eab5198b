package callback

/** The same adapter, under the name AdvertFactory imports. */
typealias AdCallbackAdapter = app.listener.AdCallbackAdapter
