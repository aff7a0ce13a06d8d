package com.elteren.aim.data.local.entity

/**
 * Help page content, keyed by its page id.
 */
data class ContentEntity(
    val pageId: String,
    val title: String,
    val value: String
)
