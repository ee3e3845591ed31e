/*
 * Global UI action that carries one FilterCity as its only payload.
 */
package com.melnorel.dxcore.action

import com.melnorel.dxcore.model.FilterCity

data class ChangeFilterCity(val city: FilterCity): GlobalUiAction()
