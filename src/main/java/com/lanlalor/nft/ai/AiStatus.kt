package com.lanlalor.nft.ai

/**
 * AI 状态
 */
enum class AiStatus {
    /**
     * Declaration order sets ordinal values, so reordering changes ordinal and compareTo results.
     */
    None,
    Processing,
    Finished
}
