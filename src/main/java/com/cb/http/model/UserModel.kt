package com.cb.http.model

import androidx.lifecycle.Lifecycle
import app.websocket.handler.ListModel

/** The user calls made for one screen, whose lifecycle bounds their answers. */
class UserModel(val lifecycle: Lifecycle?) : ListModel()
