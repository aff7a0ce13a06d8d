/*
 * Holds an animal's treatments as pairs of drug and dose, and writes them to JSON in two ways: a
 * full form and a shorter form.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.DrugUiModel as Drug
import org.json.JSONArray
import org.json.JSONObject

data class EventTreatmentModel(
    val animalId : String,
    val treatments : List<Pair<Drug, String>>
) : EventModel<EventTreatmentJson> {
    override fun mapToJson(): EventTreatmentJson {
        return EventTreatmentJson(animalId, buildTreatmentLocal())
    }

    /**
     * Writes all four keys that EventTreatmentJson.buildTreatmentModel reads, so mapToJson
     * followed by mapToModel rebuilds the same pairs. An empty list gives "[]".
     */
    private fun buildTreatmentLocal() : String {
        val jsonArray = JSONArray()
        for (item in treatments) {
            val jsonObject = JSONObject()
            jsonObject.put("drug_id", item.first.id)
            jsonObject.put("drug_name", item.first.label)
            jsonObject.put("drug_dose_unit",item.first.doseUnit)
            jsonObject.put("dose", item.second)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    /**
     * Writes only drug_id and dose, so the result cannot go back through EventTreatmentJson, whose
     * parser also requires drug_name and drug_dose_unit.
     */
    fun buildTreatments() : String {
        val jsonArray = JSONArray()
        for (item in treatments) {
            val jsonObject = JSONObject()
            jsonObject.put("drug_id", item.first.id)
            jsonObject.put("dose", item.second)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }
}
