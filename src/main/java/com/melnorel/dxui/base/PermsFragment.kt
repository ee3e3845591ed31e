/*
 * Requests runtime permissions through the Activity Result API and routes the outcome to subclass
 * hooks. requestPermissions stores the permission array and the handle-denied flag, then launches
 * the launcher registered in onCreate. The callback checks the result against the stored array and
 * calls onHasPerms, PermissionsHelper.handlePermissionsDenied or permissionsDenied. Both stored
 * values go into the saved-instance bundle, so the callback still knows what was asked after the
 * fragment is recreated.
 */
package com.melnorel.dxui.base

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melnorel.dxui.util.PermissionsHelper

abstract class PermsFragment : ControllerFragment() {

    /**
     * Set only in onCreate, so requestPermissions must not run before that or the lateinit read
     * throws.
     */
    private lateinit var permsLaunch: ActivityResultLauncher<Array<String>>

    protected val reqPerms: Array<String>
        get() = _perms

    private lateinit var _perms: Array<String>

    private var _handleDenied: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored only when the bundle holds the key; on a fresh start _perms stays unset until
        // requestPermissions runs.
        savedInstanceState?.getStringArray(KEY_PERMS)?.let { _perms = it }
        savedInstanceState?.let { _handleDenied = it.getBoolean(KEY_HANDLE_DENIED, true) }
        // Registration happens on every onCreate because the Activity Result API needs it done
        // before the fragment is started.
        permsLaunch = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            onRequestPermissionResult(perms)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because reading an unset lateinit throws; a fragment that never requested writes
        // no array.
        if (::_perms.isInitialized) outState.putStringArray(KEY_PERMS, _perms)
        outState.putBoolean(KEY_HANDLE_DENIED, _handleDenied)
    }

    protected fun requestPermissions(
        perms: Array<String>,
        handleDenied: Boolean = true
    ) {
        _perms = perms
        _handleDenied = handleDenied
        permsLaunch.launch(_perms)
    }

    private fun onRequestPermissionResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // If PermissionsHelper.hasPermissions accepts the result, onHasPerms runs; otherwise
        // _handleDenied chooses between the helper's handling and the subclass hook.
        if (hasPerms(result, _perms)) {
            onHasPerms(_perms)
        } else {
            if (_handleDenied) {
                PermissionsHelper.handlePermissionsDenied(this, _perms)
            } else
                permissionsDenied(_perms)
        }
    }

    private fun hasPerms(result: Map<String, @JvmSuppressWildcards Boolean>, perms: Array<out String>): Boolean {
        return PermissionsHelper.hasPermissions(result, perms)
    }

    protected open fun onHasPerms(perms: Array<out String>) {}

    protected open fun permissionsDenied(perms: Array<out String>) {}

    private companion object {
        private const val KEY_PERMS = "perms_fragment_req_perms"
        private const val KEY_HANDLE_DENIED = "perms_fragment_handle_denied"
    }
}
