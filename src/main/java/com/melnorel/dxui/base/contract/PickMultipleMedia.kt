package com.melnorel.dxui.base.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/**
 * @param mimeType null for images and videos
 * @param maxItems 1 picks a single item
 */
class MultipleMediaRequest(val mimeType: String?, val maxItems: Int = 1)

/**
 * Photo picker whose mime type and item limit are chosen per launch; the result is empty when
 * cancelled.
 */
class PickMultipleMedia : ActivityResultContract<MultipleMediaRequest, List<Uri>>() {

    override fun createIntent(context: Context, input: MultipleMediaRequest): Intent {
        val request = PickVisualMediaRequest(
            input.mimeType?.let { PickVisualMedia.SingleMimeType(it) } ?: PickVisualMedia.ImageAndVideo
        )
        return if (input.maxItems > 1) PickMultipleVisualMedia(input.maxItems).createIntent(context, request)
        else PickVisualMedia().createIntent(context, request)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        PickMultipleVisualMedia().parseResult(resultCode, intent)
}
