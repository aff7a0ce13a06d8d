/*
 * Holds a disease event as UI models and serializes it back to JSON strings in two shapes.
 * mapToJson uses the private Local builders, which write the same keys that EventDiseaseJson
 * reads, so mapToJson followed by mapToModel restores equal lists. The public build methods write
 * reduced arrays holding ids, or drug ids and doses, only. Each builder keeps list order and
 * returns "[]" for an empty list.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.DiseaseUiModel
import app.herd.uimodel.DrugUiModel
import app.herd.uimodel.SignUiModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class EventDiseaseModel(
    val animalId: String,
    val signs: List<SignUiModel>,
    val diagnoses: List<DiseaseUiModel>,
    val treatments: List<Pair<DrugUiModel, String>>,
) : EventModel<EventDiseaseJson>{

    private fun buildDiagnosesLocal(): String {
        val jsonArray = JSONArray()
        for(disease in diagnoses) {
            val jsonObject = JSONObject().apply {
                put("disease_id", disease.id)
                put("disease_name", disease.label)
            }
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    private fun buildSignsLocal(): String {
        val jsonArray = JSONArray()
        for(sign in signs) {
            val jsonObject = JSONObject().apply {
                put("sign_id", sign.id)
                put("sign_name", sign.label)
            }
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    /**
     * Writes all four keys that buildTreatmentModel in EventDiseaseJson requires. The dose is
     * taken from the pair's second value and written as given.
     */
    private fun buildTreatmentLocal(): String {
        val jsonArray = JSONArray()
        for(treatmentPair in treatments) {
            val jsonObject = JSONObject().apply {
                put("drug_id", treatmentPair.first.id)
                put("drug_name", treatmentPair.first.label)
                put("drug_dose_unit", treatmentPair.first.doseUnit)
                put("dose", treatmentPair.second)
            }

            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    // Array of disease ids only
    fun buildDiagnoses(): String {
        val jsonArray = JSONArray()
        for(disease in diagnoses) {
            jsonArray.put(disease.id)
        }
        return jsonArray.toString()
    }

    // Array of sign ids only
    fun buildSigns(): String {
        val jsonArray = JSONArray()
        for(sign in signs) {
            jsonArray.put(sign.id)
        }
        return jsonArray.toString()
    }

    // Drug id and dose only, without name and unit
    @Throws(JSONException::class)
    fun buildTreatments(): String {
        // This string lacks the drug_name and drug_dose_unit keys, so buildTreatmentModel in
        // EventDiseaseJson would fail on it.
        val jsonArray = JSONArray()
        for(treatmentPair in treatments) {
            val jsonObject = JSONObject().apply {
                put("drug_id", treatmentPair.first.id)
                put("dose", treatmentPair.second)
            }

            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    /**
     * All three builders return String, so swapping two of them would still compile. The order
     * must therefore follow the constructor: signs, then diagnoses, then treatments.
     */
    override fun mapToJson(): EventDiseaseJson {
        return EventDiseaseJson(animalId, buildSignsLocal(), buildDiagnosesLocal(), buildTreatmentLocal())
    }
}
