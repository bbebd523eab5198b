package network

/** The request body builder under the name the rank presenter uses (app id, key and token added). */
typealias RequestParams = app.websocket.handler.ProductRequest
