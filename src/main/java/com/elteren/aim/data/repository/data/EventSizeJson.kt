/*
 * Holds body measurements under snake_case keys as raw strings and copies them unparsed into the
 * model, so any value format passes straight through.
 */
package com.elteren.aim.data.repository.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class EventSizeJson (
    @SerializedName("animal_id")val animalId: String,
    @SerializedName("chest_size")val chestSize : String,
    @SerializedName("gumba_height")val gumbaHeight : String,
    @SerializedName("body_length")val bodyLength : String
): EventJson {
    /**
     * Named arguments keep the four same-typed strings from being swapped.
     */
    fun mapToModel(): EventSizeModel {
        return EventSizeModel(animalId = animalId, chestSize = chestSize, gumbaHeight = gumbaHeight, bodyLength = bodyLength)
    }

}
