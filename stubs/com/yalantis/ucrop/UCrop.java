// Stand-in for com.yalantis.ucrop.UCrop (PictureSelector's uCrop module, io.github.lucksiege:ucrop, not
// served): builds the crop request as uCrop does (source, destination, options); its start does the crop
// screen's work with no screen: the largest centred part of the source at the options' aspect ratio (the
// whole image without one) is written as a JPEG to the destination (a file URI, as the picker gives) and handed to the fragment's
// onActivityResult as uCrop's result (output URI, size, offsets, ratio), or RESULT_ERROR (96) with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Bundle cropOptionsBundle = new Bundle();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    /**
     * The engine is only kept, never asked for an image here, and the source is decoded with
     * BitmapFactory; uCrop's crop screen loads its preview and bitmap through this engine.
     */
    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.bundle);
        return this;
    }

    /**
     * Crops on the caller's thread and calls fragment.onActivityResult before returning, whereas
     * uCrop's start launches its crop activity through startActivityForResult and the result
     * arrives later.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Uri source = cropOptionsBundle.getParcelable(EXTRA_INPUT_URI);
        Uri destination = cropOptionsBundle.getParcelable(EXTRA_OUTPUT_URI);
        Intent result = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) throw new IOException("not an image: " + source);
            int width = image.getWidth(), height = image.getHeight();
            float x = cropOptionsBundle.getFloat(Options.EXTRA_ASPECT_RATIO_X), y = cropOptionsBundle.getFloat(Options.EXTRA_ASPECT_RATIO_Y);
            float ratio = x > 0 && y > 0 ? x / y : (float) width / height;
            int cropWidth = Math.min(width, Math.round(height * ratio)), cropHeight = Math.min(height, Math.round(width / ratio));
            int offsetX = (width - cropWidth) / 2, offsetY = (height - cropHeight) / 2;
            try (OutputStream out = new FileOutputStream(destination.getPath())) {
                Bitmap.createBitmap(image, offsetX, offsetY, cropWidth, cropHeight).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination).putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio)
                    .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropWidth).putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropHeight)
                    .putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX).putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException e) {
            fragment.onActivityResult(requestCode, RESULT_ERROR, result.putExtra(EXTRA_ERROR, e));
        }
    }

    public static class Options {
        public static final String EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
        public static final String EXTRA_SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";
        public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

        private final Bundle bundle = new Bundle();

        /**
         * The grid and frame flags are stored but nothing here reads them, since no crop screen is
         * drawn; uCrop's screen shows or hides them.
         */
        public void setShowCropGrid(boolean show) {
            bundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }
    }
}
