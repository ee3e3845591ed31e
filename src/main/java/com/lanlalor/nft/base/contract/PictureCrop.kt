/*
 * Wraps the uCrop screen as an activity result contract: createIntent asks uCrop for a square crop
 * of the input image, saved as an 80-quality JPEG to a new file from FileHelper.createImageFile,
 * and parseResult returns the output Uri uCrop reports on RESULT_OK, or null otherwise.
 */
package com.lanlalor.nft.base.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import com.melnorel.dxui.util.FileHelper
import com.yalantis.ucrop.UCrop

class PictureCrop : ActivityResultContract<Uri, Uri?>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        val output: Uri = Uri.fromFile(FileHelper.createImageFile())
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(80)

        return UCrop.of(input, output)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)
        } else {
            // A cancelled crop that returns no intent gives null without logging, and on a failure
            // the crop error's message is logged at debug level.
            if (intent != null) {
                val cropError = UCrop.getError(intent)
                Log.d("PictureCrop", cropError?.message.toString())
            }
            null
        }
    }
}
