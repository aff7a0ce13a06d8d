/*
 * Stores an animal's treatments as one JSON array string and turns that string into a list pairing
 * each drug with its dose.
 */
package com.elteren.aim.data.repository.data

import androidx.annotation.Keep
import app.herd.uimodel.DrugUiModel as Drug
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject

@Keep data class EventTreatmentJson(
    @SerializedName("animal_id")val animalId : String,
    @SerializedName("treatments")val treatments: String
): EventJson {
    fun mapToModel(): EventTreatmentModel {
        return EventTreatmentModel(animalId, buildTreatmentModel())
    }

    private fun buildTreatmentModel() : List<Pair<Drug, String>> {
        val listObat = mutableListOf<Pair<Drug, String>>()
        // Throws JSONException if the string is not valid JSON array text, so mapToModel fails
        // rather than returning a partial list.
        val jsonArray = JSONArray(treatments)
        //buildModelDrugs
        for(i in 0 until jsonArray.length()) {
            // Each element must be a JSON object, or the cast throws. Each must also have all four
            // keys, or getString throws.
            val model = jsonArray.get(i) as JSONObject
            val drug = Drug(
                model.getString("drug_id"),
                model.getString("drug_name"),
                model.getString("drug_dose_unit")
            )
            // For example, one element with drug_id 7, drug_name X, drug_dose_unit ml and dose 2
            // yields a single pair of a Drug built from 7, X and ml with dose 2.
            listObat.add(Pair(
                drug,
                model.getString("dose")
            ))
        }
        return listObat.toList()
    }
}
