/*
 * Global UI action that carries one order Address as its only payload.
 */
package com.melnorel.dxcore.action

import com.melnorel.dxrepository.data.model.order.Address

data class ChangeAddress(val address: Address): GlobalUiAction()
