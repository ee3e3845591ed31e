/*
 * Sealed root of the UI actions, so a when over its subclasses can be exhaustive without else.
 */
package com.melnorel.dxcore.action

sealed class GlobalUiAction
