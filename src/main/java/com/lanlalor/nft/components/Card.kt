/*
 * Four fixed card layers, each with a zero-based levelIndex from 0 to 3.
 */
package com.lanlalor.nft.components

sealed class Card(val levelIndex: Int) {
    object Layer1 : Card(0)
    object Layer2 : Card(1)
    object Layer3 : Card(2)
    object Layer4 : Card(3)
}
