package app.websocket.handler

/** The same observer as ResponseObserver, under the name the rx observers use. */
typealias BaseResponseObserver<T> = ResponseObserver<T>
