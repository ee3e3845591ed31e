/*
 * Subclassing TypeToken lets Gson read OrderServiceReq as a reflected Type.
 */
package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.request.OrderServiceReq
import com.google.gson.reflect.TypeToken

class OrderServiceReqToken : TypeToken<OrderServiceReq>()
