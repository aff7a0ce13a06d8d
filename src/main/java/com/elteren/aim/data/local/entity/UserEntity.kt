/*
 * Immutable user record with token and langId, where allowEdit defaults to false but also accepts
 * null.
 */
package com.elteren.aim.data.local.entity

data class UserEntity(
    val id: String,
    val name: String,
    val email: String,
    val phone: String,
    val token: String,
    val langId: String,
    val clientCode: String,
    val allowEdit: Boolean?=false
)
