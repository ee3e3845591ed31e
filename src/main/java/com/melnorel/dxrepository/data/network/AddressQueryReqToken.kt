/*
 * Subclassing TypeToken lets Gson read AddressQueryReq as a reflected Type.
 */
package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.request.AddressQueryReq
import com.google.gson.reflect.TypeToken

class AddressQueryReqToken : TypeToken<AddressQueryReq>()
