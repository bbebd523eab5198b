package app.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.IOException

/**
 * PicturePicker's compress engine for PictureSelector. Each picked image is written again as a JPEG at the
 * picker's compressQuality into the cache directory and reported through PicturePicker.NormalCompressListener,
 * keyed by the path PictureSelector gave (content URI as is, file URI as its path).
 */
class CompressEngine(private val picker: PicturePicker) : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val listener = PicturePicker.NormalCompressListener(call)
        listener.onStart()
        for (uri in source) {
            val key = if (uri.scheme == "content") uri.toString() else uri.path ?: uri.toString()
            try {
                val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("not an image: $uri")
                val file = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, picker.compressQuality, it) }
                listener.onCompressSuccess(file, key)
            } catch (e: Exception) {
                listener.onCompressError(key, e)
            }
        }
    }
}
