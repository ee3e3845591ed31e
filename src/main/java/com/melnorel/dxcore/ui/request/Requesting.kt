/*
 * Singleton RequestState that marks a request as still in progress.
 */
package com.melnorel.dxcore.ui.request

object Requesting : RequestState() {
}
