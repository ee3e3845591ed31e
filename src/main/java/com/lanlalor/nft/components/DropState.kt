/*
 * Enumerates four named states: None, Cancel, Drop and Finished.
 */
package com.lanlalor.nft.components

enum class DropState {
    None,
    Cancel,
    Drop,
    Finished
}
