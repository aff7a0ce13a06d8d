/*
 * Uploads one image file along with the current title and description, and reports progress
 * through uploadState. Callers set title and description first, because the upload reads them only
 * when the IO block runs. A failure carries a retry that repeats the same upload.
 */
package com.elteren.aim.presentation.event.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.base.CoroutineViewModel
import app.domain.resource.Resource
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiseaseTreatmentImageViewModel(
    private val repository: EventRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField val uploadState: MutableLiveData<Resource<String>> = MutableLiveData()

    @JvmField var title: String = ""

    @JvmField var description: String = ""

    fun uploadImage(imageFile: File) {
        // Loading is set at once, before the coroutine starts. LiveData.setValue must run on the
        // main thread, so uploadImage has to be called from it.
        uploadState.setValue(Resource.Loading())
        coroutineScope.launchCatching(
            block = {
                val result =
                    withContext(Dispatchers.IO) { repository.postDiseaseImage(title, description, imageFile) }
                uploadState.setValue(Resource.Success(result))
            },
            onError = { e ->
                uploadState.setValue(Resource.Fail(e) { uploadImage(imageFile) })
            }
        )
    }
}
