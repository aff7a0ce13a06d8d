package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.AnimalRepository
import app.base.CoroutineViewModel
import com.elteren.aim.presentation.base.launchCatching
import app.common.core.presentation.model.VaccinationGroup
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import app.data.error.PlainErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimalVaccinationRecordViewModel(
    private val repository: AnimalRepository,
    private val dispatchers: ErrorPlaceholder,
) : CoroutineViewModel(Dispatchers.Main) {

    private var _vaccinationState = MutableLiveData<Resource<List<VaccinationGroup>>>()
    val vaccinationState: LiveData<Resource<List<VaccinationGroup>>> get() = _vaccinationState

    val animalId = MutableLiveData<String>()

    fun fetchAnimalVaccination() {
        _vaccinationState.value = Resource.Loading()

        coroutineScope.launchCatching(block = {
            val result = withContext(dispatchers.io) {
                // The id is read inside the io block, so a null value throws there and launchCatching
                // turns it into Resource.Fail.
                val _animalId = animalId.value ?: throw PlainErrorException("animalId is empty")
                repository.getAnimalVaccination(_animalId)
            }

            val vaccinations = result.groupBy { it.key }.map { (_, records) ->
                val vaccinationEntries = records.map {
                    VaccinationGroup.VaccinationEntry(
                        vaccinationId = it.eventId.orEmpty(),
                        vaccinationOrder = it.detail.vaccineOrder,
                        vaccinationDate = it.detail.vaccineDate,
                        vaccinationName = it.detail.vaccineName
                    )
                }

                VaccinationGroup(
                    title = records.first().label,
                    data = vaccinationEntries
                )
            }

            _vaccinationState.value = Resource.Success(vaccinations)
        }) { exception ->
            _vaccinationState.value = Resource.Fail(exception) {
                // Retry rereads animalId, so it picks up any value set since the failure.
                fetchAnimalVaccination()
            }
        }
    }
}
