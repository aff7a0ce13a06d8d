package com.elteren.aim.data.local.entity

/**
 * Breed row; speciesId ties the breed to the species it was searched under.
 */
data class BreedEntity(
    val id: String,
    val name: String,
    val speciesId: String
)
