/*
 * Two singleton signals: a refresh request and its completion.
 */
package com.lanlalor.nft.action

sealed class UiAction {

    object Refresh : UiAction()

    /**
     * 刷新执行结束
     */
    object Refreshed : UiAction()

}
