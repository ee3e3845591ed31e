/*
 * Callbacks for a socket connection's open, message, failure and completion events.
 */
package com.lanlalor.nft.utils

interface SocketListener {

    fun onOpen(url: String)

    fun onMessage(message: String)

    fun onFailure()

    fun onDone()

}
