package request

/** The common request body: the same builder as ProductRequest (app id, key and token added). */
typealias CommonParams = app.websocket.handler.ProductRequest
