/*
 * Immutable record of small, thumbnail and original image strings for one animalId.
 */
package com.elteren.aim.data.local.entity

data class ImageEntity(
    val id: String,
    val small: String,
    val thumbnail: String,
    val original: String,
    val animalId: String,
)
