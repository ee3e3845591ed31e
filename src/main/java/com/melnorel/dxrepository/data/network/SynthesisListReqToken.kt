/*
 * Subclassing TypeToken lets Gson read SynthesisListReq as a reflected Type.
 */
package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.request.SynthesisListReq
import com.google.gson.reflect.TypeToken

class SynthesisListReqToken : TypeToken<SynthesisListReq>()
