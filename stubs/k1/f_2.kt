// Stands in for an obfuscated Glide options helper (not served): d(res) is the request options
// with that placeholder.
package k1

import com.bumptech.glide.request.RequestOptions

object f_2 {
    @JvmStatic
    fun d(placeholder: Int): RequestOptions = RequestOptions.placeholderOf(placeholder)
}
