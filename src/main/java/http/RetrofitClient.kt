/*
 * Builds a Retrofit on AppConfig.apiBaseUrl with Gson bodies and RxJava2 return types. create
 * makes an API interface's implementation. The companion holds a shared instance, null until
 * assigned.
 */
package http

import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit client every model creates its API from, bound to AppConfig.apiBaseUrl. */
class RetrofitClient {
    /**
     * The base URL is read once, at construction.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppConfig.apiBaseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        @JvmStatic
        var instance: RetrofitClient? = null
    }
}
