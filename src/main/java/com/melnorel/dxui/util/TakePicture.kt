/*
 * Wraps a fragment's activity-result launchers for photo capture, video capture, content picking
 * and multi-media picking, and routes their results to callbacks a subclass overrides. The
 * constructor's requireType decides which launchers init registers, while the permission launcher
 * is registered for every instance. request() stores the type, media filter and item limit and
 * picks the permission set. It then either starts the permission request or hands the set to
 * preRequestPerms, whose answer comes back through onAgreedPerms. Once permissions are granted,
 * handelRequest launches the launcher matching currentRequireType, and results reach onGotPicture,
 * onGetMedia, onGotMultipleMedia or onGotFail.
 */
package com.melnorel.dxui.util

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.melnorel.dxui.base.contract.MultipleMediaRequest
import com.melnorel.dxui.base.contract.PickMultipleMedia
import java.io.File

/**
 * preRequestPerms receives the permission array when request() takes its second branch, and the
 * subclass answers through onAgreedPerms.
 */
abstract class TakePicture(
    private val fragment: Fragment,
    requireType: RequireType = RequireType.Picture,
    private val preRequestPerms: (Array<String>) -> Unit = {}
) {
    // Each launcher is assigned only by its create function in init, so launchers for types not
    // chosen at construction stay null for the object's lifetime.
    private var takeVideo: ActivityResultLauncher<Uri>? = null
    private var takePicture: ActivityResultLauncher<Uri>? = null
    private var pickContent: ActivityResultLauncher<String>? = null
    private var pickMultipleMedia: ActivityResultLauncher<MultipleMediaRequest>? = null

    // Registered during construction, because the Activity Result API requires registration before
    // the fragment is started, so this object must be created early in the fragment's lifecycle.
    private val permsLaunch: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onRequestPermissionResult(it)
        }
    private var requirePermission: Array<String> = arrayOf()
    private var currentRequireType = requireType
    // Set when a capture launch starts and read back in handleTakeResult; it stays null if no
    // capture was started.
    private var currentTakePicture: String? = null//缓存图片路径
    private var currentMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageOnly
    // Only the MultipleMedia branch passes this limit; the Picture branch sends the request
    // without it.
    private var mediaMaxItems: Int = 9

    private fun getVisualMimeType(input: ActivityResultContracts.PickVisualMedia.VisualMediaType): String? {
        return when (input) {
            is ActivityResultContracts.PickVisualMedia.ImageOnly -> "image/*"
            is ActivityResultContracts.PickVisualMedia.VideoOnly -> "video/*"
            is ActivityResultContracts.PickVisualMedia.ImageAndVideo -> null
            is ActivityResultContracts.PickVisualMedia.SingleMimeType -> input.mimeType
        }
    }

    // A null launcher does nothing here and leaves currentTakePicture unchanged.
    private fun takeMedia(launcher: ActivityResultLauncher<Uri>?) {
        launcher?.let {
            currentTakePicture = PictureUtil.dispatchTakePictureIntent(
                fragment.requireActivity(),
                it
            )
        }
    }

    private fun onRequestPermissionResult(result: Map<String, Boolean>) {
        // When any required permission is denied, onGotFail is called.
        if (PermissionsHelper.hasPermissions(result, requirePermission)) {
            handelRequest()
        } else {
            onGotFail()
        }
    }

    // Dispatches on the type stored by request(); a type whose launcher was not registered in init
    // hits a null launcher and launches nothing, and All falls into the empty else branch.
    private fun handelRequest() {
        when (currentRequireType) {
            RequireType.TakePicture -> takeMedia(takePicture)
            RequireType.TakeVideo -> takeMedia(takeVideo)
            RequireType.Picture -> {
                pickMultipleMedia?.launch(MultipleMediaRequest(getVisualMimeType(currentMediaType)))
            }

            RequireType.MultipleMedia -> {
                pickMultipleMedia?.launch(MultipleMediaRequest(getVisualMimeType(currentMediaType), mediaMaxItems))
            }

            RequireType.Content -> {
                pickContent?.launch(getVisualMimeType(currentMediaType) ?: "*/*")
            }

            else -> {}
        }
    }

    fun request(
        requireType: RequireType? = null,
        visualMediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType? = null,
        maxItems: Int = -1
    ) {
        // Null arguments and a maxItems of -1 keep values from earlier calls, e.g.
        // request(maxItems = 3) followed by request() still uses 3.
        requireType?.let { currentRequireType = it }
        visualMediaType?.let { currentMediaType = it }
        if (maxItems != -1) mediaMaxItems = maxItems
        requirePermission = when (currentRequireType) {
            RequireType.TakePicture -> PermissionsHelper.CAMERA
            RequireType.TakeVideo -> PermissionsHelper.CAMERA
            RequireType.Picture -> Permission.storagePerms
            RequireType.MultipleMedia -> Permission.storagePerms
            RequireType.Content -> Permission.storagePerms
            RequireType.All -> arrayOf()
        }
        // The first branch goes straight to the system request, whose result arrives in
        // onRequestPermissionResult; otherwise the caller's pre-request step decides.
        if (PermissionsHelper.hasPermissions(fragment.requireContext(), requirePermission)) {
            permsLaunch.launch(requirePermission)
        } else {
            preRequestPerms.invoke(requirePermission)
        }
    }

    // A true answer sends the stored requirePermission to the system dialog; false reports failure
    // without asking.
    fun onAgreedPerms(agreed: Boolean) {
        if (agreed)
            permsLaunch.launch(requirePermission)
        else
            onGotFail()
    }

    // Shared by photo and video capture; a false result or no stored path both end in onGotFail.
    private fun handleTakeResult(result: Boolean) {
        if (result) {// If the photo is taken successfully
            // Build a file URI for the captured image.
            currentTakePicture?.let {
                val fileUri = Uri.fromFile(File(it))
                // Pass the URI and path of the captured image to the callback.
                onGotPicture(fileUri, it)
            } ?: onGotFail()
        } else {
            onGotFail()
        }
    }

    // GetContent returns a null Uri when nothing is chosen, which is reported as failure.
    private fun handleContentResult(uri: Uri?) {
        uri?.let {
            onGetMedia(uri)
        } ?: onGotFail()
    }

    enum class RequireType(val type: Int) {
        TakePicture(1),
        TakeVideo(2),
        Content(3),
        MultipleMedia(4),
        Picture(5),
        All(6)//全部使用
    }

    private fun createTakePictureLauncher() {
        takePicture = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { result ->
            handleTakeResult(result)
        }
    }

    private fun createTakeVideoLauncher() {
        takeVideo = fragment.registerForActivityResult(
            ActivityResultContracts.CaptureVideo()
        ) { result ->
            handleTakeResult(result)
        }
    }

    private fun createPickContentLauncher() {
        pickContent = fragment.registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { result ->
            handleContentResult(result)
        }
    }

    private fun createPickMultipleMediaLauncher() {
        pickMultipleMedia = fragment.registerForActivityResult(
            PickMultipleMedia()
        ) { result ->
            onGotMultipleMedia(result)
        }
    }

    // Picture and MultipleMedia share the multi-media launcher, and All registers all four.
    init {
        when (requireType) {
            RequireType.TakePicture -> {
                createTakePictureLauncher()
            }

            RequireType.TakeVideo -> {
                createTakeVideoLauncher()
            }

            RequireType.Picture, RequireType.MultipleMedia -> {
                createPickMultipleMediaLauncher()
            }

            RequireType.Content -> {
                createPickContentLauncher()
            }

            RequireType.All -> {
                createTakeVideoLauncher()
                createTakePictureLauncher()
                createPickContentLauncher()
                createPickMultipleMediaLauncher()
            }
        }
    }

    // Receives a file Uri built from the stored path together with that path.
    abstract fun onGotPicture(uri: Uri, picture: String)

    open fun onGetMedia(uri: Uri) {}
    open fun onGotMultipleMedia(uris: List<Uri>) {}
    open fun onGotFail() {}
}
