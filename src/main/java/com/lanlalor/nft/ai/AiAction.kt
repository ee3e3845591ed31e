package com.lanlalor.nft.ai

/**
 * Because AiAction is sealed, an exhaustive when must cover every subclass.
 */
sealed class AiAction {

    /**
     * @param isPainting 是否绘画 Ai
     */
    data class SetConversation(val typeId: String?, val isPainting: Boolean) : AiAction()

}
