/*
 * Lists the bottom tabs, giving each a numeric id and an integer display position.
 */
package com.lanlalor.nft.main

enum class MainTab(val id: Long = 0L, val position: Int) {
    Video(id = 300, position = 0),
    Home(id = 100, position = 1),
    Creation(id = 200, position = 2),
    Painting(id = 400, position = 3),
    Assistant(id = 500, position = 3),
    User(id = 600, position = 4),
}
