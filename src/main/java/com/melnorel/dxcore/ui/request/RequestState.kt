/*
 * Empty sealed base for the Requesting and Succeeded request states.
 */
package com.melnorel.dxcore.ui.request

sealed class RequestState {
}
