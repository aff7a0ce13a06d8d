package com.elteren.aim.data.local.entity

/**
 * Animal row: age holds the age text (e.g. "2 year"), ageUnit its unit code and ageValue its number
 * text; birthDate, image and allowEdit may be null.
 */
data class AnimalEntity(
    val id: String,
    val identification: String,
    val species: String,
    val sex: String,
    val age: String,
    val ageUnit: String,
    val ageValue: String,
    val birthDate: String?,
    val herdId: String,
    val nationalCode: String,
    val image: String?,
    val allowEdit: Boolean?
)
