package com.lanlalor.nft.components

/**
 * A sealed class representing the different states a card can be in during a drag.
 */
sealed class DragState {
    /**
     * The card is not being dragged; it carries no data, so one shared object serves every use.
     */
    object None : DragState()

    /**
     * The card is currently being dragged.
     */
    data class Dragging(val distance: Float = 0f) : DragState()

    /**
     * The [dropCard] defines which card has been dropped.
     */
    data class Dragged(val canceled: Boolean = false, val dropCard: Card) : DragState()

    /**
     * The [droppedCard] defines which card has been dropped.
     */
    data class ExchangeLevel(val droppedCard: Card) : DragState()
}
