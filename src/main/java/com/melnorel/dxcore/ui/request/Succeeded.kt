/*
 * RequestState for a completed request, with an optional untyped result payload.
 */
package com.melnorel.dxcore.ui.request

data class Succeeded(val data: Any? = null) : RequestState() {

}
