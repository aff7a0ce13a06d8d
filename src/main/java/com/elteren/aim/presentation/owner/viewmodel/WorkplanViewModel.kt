/*
 * Fetches work plans on dispatchers.io and flattens them into one list of WorkplanItem for
 * display. Each plan becomes a WorkplanDateUiModel header followed by one WorkplanEventUiModel per
 * entry in its plan list, and the result is published as a Resource through workplans.
 */
package com.elteren.aim.presentation.owner.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.WorkplanRepository
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import app.herd.uimodel.WorkplanDateUiModel
import app.herd.uimodel.WorkplanEventUiModel
import app.herd.uimodel.WorkplanItem
import app.domain.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkplanViewModel (
        private val repository: WorkplanRepository,
        private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {
    @JvmField var workplans = MutableLiveData<Resource<List<WorkplanItem>>>()

    fun fetchWorkplan(){
        workplans.value = Resource.Loading()
        coroutineScope.launch {
            try {
                val result = withContext(dispatchers.io){ repository.getWorkplans() }
                val listItem = mutableListOf<WorkplanItem>()
                // map is used only for its side effect on listItem, and its returned list is
                // discarded. For example, two plans with 2 and 0 events give header, event, event,
                // header, which is 4 items.
                result.map {model ->
                    listItem.add(WorkplanDateUiModel(model.title,model.date))
                    model.plan.forEach {
                        listItem.add(
                                WorkplanEventUiModel(
                                        it.animalId, it.date,it.herdId,
                                        it.herd,it.village,it.phone,it.identification,it.event)
                        )
                    }
                }
                // Success is set only after the whole list is built, so observers never receive a
                // partial list. A throw while building ends in Fail instead.
                workplans.value = Resource.Success(listItem)
        }catch (t:Throwable){
                workplans.value = Resource.Fail(t){
                    // Retrying reruns the whole fetch and rebuilds listItem from scratch.
                    fetchWorkplan()
                }
            }
        }
    }
}
