/*
 * Request body with a single Long id, which is 0L when not given.
 */
package com.melnorel.dxrepository.data.model.request

data class SynthesisTaskDelReq(
    val id: Long = 0L
)
