/*
 * Exposes an animal's image thumbnails and a profile-picture upload outcome as LiveData of
 * Resource states. Each call sets Loading first, runs repository work inside
 * withContext(dispatchers.io), then posts Success, or Fail with a retry lambda repeating the same
 * call and arguments.
 */
package com.elteren.aim.presentation.animal.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.error.base.ErrorPlaceholder
import com.elteren.aim.presentation.base.launchCatching
import app.domain.resource.Resource
import app.repository.AnimalImageRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimalGalleryViewModel(
    private val repository: AnimalImageRepository,
    private val dispatchers: ErrorPlaceholder
) : CoroutineViewModel(Dispatchers.Main) {

    @JvmField var images = MutableLiveData<Resource<List<String>>>()
    @JvmField val uploadResult = MutableLiveData<Resource<String>>()

    fun fetchImages(animalId: String) {
        images.value = Resource.Loading()
        coroutineScope.launchCatching({
            val response = withContext(dispatchers.io) {
                repository.dataSource.getImages(animalId)
            }
            // Only each item's thumbnail is kept: one string per fetched image, in the order the
            // data source returned them.
            images.value = Resource.Success(response.map { it.thumbnail })
        }, {
            error -> images.value = Resource.Fail(error) {
                // Retrying re-enters fetchImages, which resets the state to Loading before the new
                // attempt.
                fetchImages(animalId)
            }
        })

    }

    fun uploadAnimalProfile(animalId: String, imageFile: File) {
        uploadResult.value = Resource.Loading()
        coroutineScope.launchCatching({
            val result = withContext(dispatchers.io) {
                repository.addAnimalProfilePicture(animalId, imageFile)
            }
            // The string the repository returned for this upload is published unchanged.
            uploadResult.value = Resource.Success(result)
        }, { error ->
            uploadResult.value = Resource.Fail(error) {
                uploadAnimalProfile(animalId, imageFile)
            }
        })
    }

}
