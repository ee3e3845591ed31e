/*
 * Glide transformation that scales a bitmap to fill the requested size and crops it. It keeps the
 * bottom edge, or the horizontal center when the source is relatively wider than the output.
 * transform builds one uniform scale plus an offset into a Matrix and draws through it into a
 * pooled bitmap. equals, hashCode and updateDiskCacheKey all derive from the fixed ID, so Glide
 * treats every instance as the same transformation for caching.
 */
package com.melnorel.dxui.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class BottomCrop : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(o: Any?): Boolean {
        return o is BottomCrop
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()

        val finalX: Float
        val finalY: Float
        var dx = 0f
        var dy = 0f
        // Compares aspect ratios by cross-multiplying. For a 200x100 source into 100x100, 20000 >
        // 10000, so it scales by height (1.0) and dx = (100 - 200) * 0.5 = -50 trims both sides
        // evenly.
        if (toTransform.width * outHeight > outWidth * toTransform.height) {
            finalX = outHeight.toFloat() / toTransform.height.toFloat()
            finalY = finalX
            dx = (outWidth - toTransform.width * finalX) * 0.5f
        } else {
            finalY = outWidth.toFloat() / toTransform.width.toFloat()
            finalX = finalY
            // For a 100x200 source into 100x100, the scale is 1.0 and dy = 100 - 200 = -100, so
            // the top 100 rows fall outside and the bottom is kept.
            dy = outHeight - toTransform.height * finalY
        }
        matrix.setScale(finalX, finalY)
        // round to whole pixels
        matrix.postTranslate(dx + 0.5f, dy + 0.5f)

        val toReuse = pool[outWidth, outHeight, Bitmap.Config.ARGB_8888]
        applyMatrix(toTransform, toReuse, matrix)
        return toReuse
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    companion object {
        private const val ID = "com.melnorel.dxui.BottomCrop"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)

        private val PAINT_FLAGS = Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG
        private val DEFAULT_PAINT = Paint(PAINT_FLAGS)

        private fun applyMatrix(inBitmap: Bitmap, targetBitmap: Bitmap, matrix: Matrix) {
            // Glide's shared lock serializes this Canvas drawing with its own bitmap
            // transformations.
            TransformationUtils.getBitmapDrawableLock().lock()
            try {
                val canvas = Canvas(targetBitmap)
                canvas.drawBitmap(inBitmap, matrix, DEFAULT_PAINT)
                // Detaches the target so the canvas no longer references the returned bitmap.
                canvas.setBitmap(null)
            } finally {
                TransformationUtils.getBitmapDrawableLock().unlock()
            }
        }
    }
}
