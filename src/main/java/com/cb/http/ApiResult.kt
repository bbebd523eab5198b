package com.cb.http

/** The outcome of a suspending backend call: the reply's data, or why there is none. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val message: String?) : ApiResult<Nothing>()
}
