/*
 * Singleton global UI action with no payload, so every use shares one instance.
 */
package com.melnorel.dxcore.action

object RemindNotification: GlobalUiAction()
