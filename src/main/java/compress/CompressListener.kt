package compress

import java.io.File

/**
 * Progress of one image compression: the compress engine calls onStart, then onCompressSuccess with the
 * compressed file and the source it came from, or onCompressError with the source and the failure.
 */
interface CompressListener {
    fun onStart()

    fun onCompressSuccess(file: File, source: String?)

    fun onCompressError(source: String, e: Throwable)
}
