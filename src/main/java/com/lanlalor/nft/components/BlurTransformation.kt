/*
 * Provides a Coil Transformation that blurs a bitmap in place with RenderScript and then shrinks
 * it by an integer divisor. transform runs the blur first and passes its result, the same input
 * bitmap, to the scaling step.
 */
package com.lanlalor.nft.components

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(
    private val context: Context,
    private val sampling: Int = 1
) : Transformation {
    override val cacheKey: String
        get() = "image_blur_25"

    /**
     * 用 RenderScript 对 bitmap 做半径为 25 的模糊，结果写回 input
     */
    private fun blurWithRenderScript(input: Bitmap): Bitmap {
        // Each call creates its own RenderScript context and destroys it before returning.
        val rs = RenderScript.create(context)
        val inAlloc =
            Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val blur = ScriptIntrinsicBlur.create(rs, inAlloc.element).apply {
            setRadius(25f)
            setInput(inAlloc)
        }
        // The intrinsic reads from and writes to the same allocation; copyTo then puts the blurred
        // pixels back into input.
        blur.forEach(inAlloc)
        inAlloc.copyTo(input)
        rs.destroy()
        return input
    }

    /**
     * 对模糊后的bitmap图像进行缩放
     */
    private fun sampling(input: Bitmap): Bitmap {
        // Integer division: with sampling 4, a 1000x750 bitmap becomes 250x187. filter false skips
        // bilinear filtering.
        val scaledBitmap = Bitmap.createScaledBitmap(
            input,
            input.width / sampling,
            input.height / sampling, false
        )
        input.recycle()
        return scaledBitmap
    }

    /**
     * 先模糊后缩放
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        sampling(blurWithRenderScript(input))
}
