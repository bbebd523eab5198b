package network

/** The reply observer under the name the follow list uses. */
typealias NetObserver<T> = app.websocket.handler.ResponseObserver<T>
