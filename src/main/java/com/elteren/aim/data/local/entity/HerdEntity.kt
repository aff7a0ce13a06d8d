/*
 * Immutable herd record whose identity, location and contact fields are required strings; idType,
 * allowEdit, userLocationId, nationalCode and address may be null.
 */
package com.elteren.aim.data.local.entity

/**
 * As a data class, equals and copy span all thirteen properties, and animalQty is held as text.
 */
data class HerdEntity(
    val id: String,
    val name: String,
    val locationId: String,
    val locationLabel: String,
    val idType:String?,
    val idNumber: String,
    val nik: String,
    val email: String,
    val animalQty: String,
    val allowEdit: Boolean?,
    val userLocationId: Int?,
    val nationalCode: String?,
    val address: String?
)
