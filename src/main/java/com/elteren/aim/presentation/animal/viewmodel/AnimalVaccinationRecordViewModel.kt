/*
 * Loads vaccination records for the animal id held in animalId and publishes them, grouped for
 * display, as a Resource. The caller must set animalId before fetchAnimalVaccination. The
 * repository call runs on the io dispatcher. Records that share a key become one VaccinationGroup,
 * and the result is posted as Success or as Error with a retry.
 */
package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.data.repository.AnimalRepository
import app.common.core.presentation.base.BaseViewModel
import app.common.core.presentation.extension.coroutine.safeLaunch
import app.common.core.presentation.model.VaccinationGroup
import app.common.core.presentation.model.state.Resource
import app.common.core.presentation.util.dispatcher.AppDispatchers
import app.common.core.presentation.util.exception.InvalidInputException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimalVaccinationRecordViewModel(
    private val repository: AnimalRepository,
    private val dispatchers: AppDispatchers,
) : BaseViewModel(Dispatchers.Main) {

    private var _vaccinationState = MutableLiveData<Resource<List<VaccinationGroup>>>()
    val vaccinationState: LiveData<Resource<List<VaccinationGroup>>> get() = _vaccinationState

    val animalId = MutableLiveData<String>()

    fun fetchAnimalVaccination() {
        _vaccinationState.value = Resource.Loading

        uiScope.safeLaunch(block = {
            val result = withContext(dispatchers.io) {
                // A null id throws here and ends as an Error state. Its retry reads animalId
                // again, so setting the id and then retrying can succeed.
                val _animalId = animalId.value ?: throw InvalidInputException("animalId is empty")
                repository.getAnimalVaccination(_animalId)
            }

            val vaccinations = result.groupBy { it.key }.map { (_, records) ->
                val vaccinationEntries = records.map {
                    // A missing eventId becomes an empty id instead of failing the mapping.
                    VaccinationGroup.VaccinationEntry(
                        vaccinationId = it.eventId.orEmpty(),
                        vaccinationOrder = it.detail.vaccineOrder,
                        vaccinationDate = it.detail.vaccineDate,
                        vaccinationName = it.detail.vaccineName
                    )
                }

                // groupBy never yields an empty list, so first() cannot throw. Groups keep the
                // order in which each key first appears, so keys A, B, A give group A with two
                // entries, then group B.
                VaccinationGroup(
                    title = records.first().label,
                    data = vaccinationEntries
                )
            }

            _vaccinationState.value = Resource.Success(vaccinations)
        }) { exception ->
            _vaccinationState.value = Resource.Error(exception) {
                // The retry repeats the whole fetch against the current animalId value.
                fetchAnimalVaccination()
            }
        }
    }
}
