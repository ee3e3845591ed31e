/*
 * Reports whether verification info was filled in, with an optional certification id.
 */
package com.melnorel.dxrepository.data.model

data class RealVerifyStatus(val isFilledInInfo: Boolean, val certifyId: String?=null)
