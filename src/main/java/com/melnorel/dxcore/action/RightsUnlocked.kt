/*
 * Global UI action whose only payload is a single RightsInfo.UnlockType value.
 */
package com.melnorel.dxcore.action

import com.melnorel.dxrepository.data.model.RightsInfo

data class RightsUnlocked(val unlockType: RightsInfo.UnlockType) : GlobalUiAction()
