/*
 * Holds a type and model number as a value; equality and hash use both.
 */
package com.solrinia.game.ui

data class EntityCache(
    val type: Int,
    val model: Int,
)
