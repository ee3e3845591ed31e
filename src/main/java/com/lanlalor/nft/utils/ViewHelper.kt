/*
 * Captures what a view shows into a bitmap and passes it to a callback. From Android O it copies
 * the view's window region with PixelCopy, asynchronously on the main thread. Older versions draw
 * the view synchronously. The view must already be laid out with a nonzero width and height, or
 * bitmap creation fails.
 */
package com.lanlalor.nft.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window

object ViewHelper {

    fun captureView(view: View, window: Window, bitmapCallback: (bitmap: Bitmap) -> Unit) {
        // Above Android O, use PixelCopy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ARGB_8888 keeps transparency.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            // PixelCopy reads window pixels, so the view's window position gives the source
            // rectangle, for example a 100x50 view at (20, 300) maps to Rect(20, 300, 120, 350).
            view.getLocationInWindow(location)
            val left = location[0]
            PixelCopy.request(
                window, Rect(left, location[1], left + view.width, location[1] + view.height), bitmap, {
                    // On any failed copy the callback is never invoked, so callers get no signal.
                    if (it == PixelCopy.SUCCESS) {
                        bitmapCallback.invoke(bitmap)
                    }
                }, Handler(Looper.getMainLooper())
            )
        } else {
            // RGB_565 has no alpha and half the memory; transparent areas come out opaque.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaching the bitmap leaves the canvas holding no reference to it.
            canvas.setBitmap(null)
            bitmapCallback.invoke(bitmap)
        }
    }

}
