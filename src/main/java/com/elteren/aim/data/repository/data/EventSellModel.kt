/*
 * Carries a sale event in the app and converts it back to its JSON form.
 */
package com.elteren.aim.data.repository.data

data class EventSellModel(
    val animalId : String,
    val herdId : String,
    val buyerId : String,
    val buyerName : String
): EventModel<EventSellJson> {
    override fun mapToJson(): EventSellJson {
        // Named arguments keep the buyer fields matched even though the two classes declare them
        // in different orders.
        return EventSellJson(animalId = animalId, herdId = herdId, buyerName = buyerName, buyerId = buyerId)
    }
}
