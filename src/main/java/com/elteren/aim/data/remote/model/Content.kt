/*
 * Holds one text block read from the JSON keys "title" and "content", both empty by default.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Content(

    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: String = "",

)
