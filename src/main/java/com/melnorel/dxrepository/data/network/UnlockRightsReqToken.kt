/*
 * Subclassing TypeToken lets Gson read UnlockRightsReq as a reflected Type.
 */
package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.request.UnlockRightsReq
import com.google.gson.reflect.TypeToken

class UnlockRightsReqToken : TypeToken<UnlockRightsReq>()
