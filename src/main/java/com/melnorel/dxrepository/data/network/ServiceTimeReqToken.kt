/*
 * Subclassing TypeToken lets Gson read ServiceTimeReq as a reflected Type.
 */
package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.request.ServiceTimeReq
import com.google.gson.reflect.TypeToken

class ServiceTimeReqToken : TypeToken<ServiceTimeReq>()
