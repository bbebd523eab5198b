/*
 * Opens the PictureSelector gallery from a host Activity and plugs in compression and cropping. A
 * caller sets the public fields first, then calls openPicker, which reads them at that moment to
 * configure the selector. It attaches compressEngine and cropEngine only when their flags are on.
 * CropEngine hands each crop to UCrop with the picker's aspect ratio and a Glide-backed image
 * loader, while NormalCompressListener turns compression results into key-value callbacks keyed by
 * source path.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.OkDownloadProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import compress.CompressListener
import engine.PictureImageEngine
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class PicturePicker {
    /**
     * Host for the gallery; openPicker does nothing while this is null, and the chosen media comes
     * back to this activity's result under PictureConfig.CHOOSE_REQUEST.
     */
    var activity: Activity? = null
    var maxSelectNum: Int = 1
    var compressEnabled: Boolean = true
    var cropEnabled: Boolean = false
    var zoomAnimEnabled: Boolean = true
    var displayCamera: Boolean = true
    /**
     * Width and height ratio of the crop frame, read by CropEngine only when cropEnabled is on;
     * the defaults 1f and 1f give a square frame, while 16f and 9f would give a 16:9 frame.
     */
    var aspectRatioX: Float = 1f
    var aspectRatioY: Float = 1f
    var mimeType: Int = SelectMimeType.ofAll()
    var compressQuality: Int = 80

    /**
     * Created once with a reference to this picker, and attached to the selector only when
     * compressEnabled is true at the time openPicker runs.
     */
    val compressEngine = CompressEngine(this)

    val cropEngine = CropEngine()

    fun openPicker() {
        val act = activity ?: return
        val picker = PictureSelector.create(act)
            .openGallery(mimeType)
            .setLanguage(LanguageConfig.SYSTEM_LANGUAGE)
            .setImageEngine(PictureImageEngine.getInstance())
            .setMaxSelectNum(maxSelectNum)
            .isDisplayCamera(displayCamera)
            .isCameraRotateImage(true)
            .isDirectReturnSingle(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isSelectZoomAnim(zoomAnimEnabled)
        // The flags are read here, so changes made after openPicker do not reach a picker that is
        // already open.
        if (compressEnabled) {
            picker.setCompressEngine(compressEngine)
        }
        if (cropEnabled) {
            picker.setCropEngine(cropEngine)
        }
        picker.forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Reports each compression through mListener, keyed by the source path: the output file's
     * absolute path on success, or null when the file is missing or compression failed. A null
     * mListener makes every result a no-op.
     */
    class NormalCompressListener(private val mListener: OnKeyValueResultCallbackListener?) : CompressListener {
        override fun onStart() { }

        override fun onCompressSuccess(file: File, source: String?) {
            Log.i("sendImageOrVideo", "compressListener source:$source")
            Log.i("sendImageOrVideo", "compressListener File:" + file.path)
            Log.i("sendImageOrVideo", "compressListener File:" + file.absolutePath)
            if (!file.exists()) {
                mListener?.onCallback(source, null)
            } else {
                mListener?.onCallback(source, file.absolutePath)
            }
        }

        override fun onCompressError(source: String, e: Throwable) {
            Log.i("sendImageOrVideo", "onError source:$source")
            Log.i("sendImageOrVideo", "onError e:" + e.message)
            mListener?.onCallback(source, null)
        }
    }

    inner class CropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment?,
            srcUri: Uri?,
            destinationUri: Uri?,
            dataSources: java.util.ArrayList<String>?,
            requestCode: Int
        ) {
            val options = UCrop.Options()
            // srcUri, destinationUri and, below, fragment must be non-null, since each !! throws
            // NullPointerException otherwise.
            val uCrop = UCrop.of(srcUri!!, destinationUri!!, dataSources)
            uCrop.setImageEngine(GlideImageEngine())
            options.setShowCropGrid(true)
            options.setShowCropFrame(true)
            options.withAspectRatio(aspectRatioX, aspectRatioY)
            uCrop.withOptions(options)
            // Started with the fragment, so the crop result returns to it under the requestCode
            // that the selector supplied.
            uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
        }

        private inner class GlideImageEngine : UCropImageEngine {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                // A missing context, view or url skips the load and leaves the view unchanged.
                if (context == null || imageView == null || url.isNullOrEmpty()) {
                    return
                }
                com.bumptech.glide.Glide.with(context).load(url).into(imageView)
            }

            override fun loadImage(
                context: Context?,
                uri: Uri?,
                width: Int,
                height: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                // Loads through OkDownloadProvider.context rather than the given context, decoding
                // the bitmap at width by height. A failed load passes null so UCrop still gets a
                // callback, while a cleared load does nothing.
                Glide.with(OkDownloadProvider.context).asBitmap()
                    .override(width, height).load(uri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            call?.onCall(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) { }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            call?.onCall(null)
                        }
                    })
            }
        }
    }
}
