package http

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** An HTTP callback for a request whose answer nobody reads (a cover fetched ahead into the cache). */
class NoopCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
