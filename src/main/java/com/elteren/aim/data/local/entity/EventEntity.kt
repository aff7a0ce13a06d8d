package com.elteren.aim.data.local.entity

/**
 * An event kept locally until it is sent: value holds the event's JSON and type its EventType code.
 * uid is null for a new row, so the database assigns one.
 */
data class EventEntity(
    val uid: Int?,
    val label: String,
    val date: String,
    val value: String,
    val type: String
)
