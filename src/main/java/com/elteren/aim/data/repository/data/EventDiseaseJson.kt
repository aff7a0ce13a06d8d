/*
 * Holds a disease event as Gson-mapped fields in which signs, diagnoses and treatments are each a
 * JSON array stored inside a plain string, and turns it into an EventDiseaseModel. mapToModel
 * parses the three strings separately through the private builders. Each builder follows the same
 * steps: parse the array, treat every element as an object, and copy named string fields into UI
 * models. A single malformed string makes the whole mapping fail.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.DiseaseUiModel
import app.herd.uimodel.DrugUiModel
import app.herd.uimodel.SignUiModel
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class EventDiseaseJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("signs") val signs: String,
    @SerializedName("diagnoses") val diagnoses: String,
    @SerializedName("treatments") val treatments: String,
) : EventJson {
    /**
     * Every element must be an object holding disease_id and disease_name. An element that is not
     * an object makes the cast throw ClassCastException instead of JSONException. A diagnoses
     * value of "[]" yields an empty list.
     */
    private fun buildDiagnosesModel(): List<DiseaseUiModel> {
        val jsonArray = JSONArray(diagnoses)
        val result = mutableListOf<DiseaseUiModel>()
        for(position in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.get(position) as JSONObject
            val id = jsonObject.getString("disease_id")
            val label = jsonObject.getString("disease_name")
            result.add(DiseaseUiModel(id, label))
        }
        return result.toList()
    }

    private fun buildSignModel(): List<SignUiModel> {
        val jsonArray = JSONArray(signs)
        val result = mutableListOf<SignUiModel>()
        for(position in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.get(position) as JSONObject
            val id = jsonObject.getString("sign_id")
            val label = jsonObject.getString("sign_name")
            result.add(SignUiModel(id, label))
        }
        return result.toList()
    }

    /**
     * Example: [{"drug_id":"d1","drug_name":"n","drug_dose_unit":"ml","dose":"5"}] gives one
     * Pair(DrugUiModel("d1","n","ml"), "5"), with the dose kept as a string. A missing key,
     * including the name or the unit, throws JSONException.
     */
    private fun buildTreatmentModel(): List<Pair<DrugUiModel, String>> {
        val jsonArray = JSONArray(treatments)
        val result = mutableListOf<Pair<DrugUiModel, String>>()
        for(position in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.get(position) as JSONObject

            val drugId = jsonObject.getString("drug_id")
            val drugName = jsonObject.getString("drug_name")
            val drugDoseUnit = jsonObject.getString("drug_dose_unit")
            val drugUi = DrugUiModel(drugId, drugName, drugDoseUnit)

            val treatmentDose = jsonObject.getString("dose")

            val pairResult = Pair(drugUi, treatmentDose)
            result.add(pairResult)
        }
        return result.toList()
    }

    /**
     * The builders run in argument order, so a bad signs string throws before diagnoses are
     * parsed, and no partial model is ever returned.
     */
    @Throws(JSONException::class)
    fun mapToModel(): EventDiseaseModel {
        return EventDiseaseModel(
            animalId,
            buildSignModel(),
            buildDiagnosesModel(),
            buildTreatmentModel()
        )
    }
}
