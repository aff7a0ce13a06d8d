/*
 * Holds a sale event under Gson's snake_case keys and converts it into the model without changing
 * any value.
 */
package com.elteren.aim.data.repository.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class EventSellJson (
    @SerializedName("animal_id")val animalId : String,
    @SerializedName("herd_id")val herdId : String,
    @SerializedName("buyer_name")val buyerName : String,
    @SerializedName("buyer_id")val buyerId : String
): EventJson {
    fun mapToModel(): EventSellModel {
        // Arguments are positional in the model's order, buyerId before buyerName, which is not
        // this class's declaration order.
        return EventSellModel(animalId, herdId, buyerId, buyerName)
    }
}
