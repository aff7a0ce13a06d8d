/*
 * Uploads and fetches animal images through the API, running each call in safeApiCall and reading
 * the first entry of its data.
 */
package app.remote.usecase

import com.elteren.aim.data.remote.model.Image
import com.elteren.aim.data.remote.model.ImageResponse
import com.elteren.aim.data.remote.model.Result
import app.remote.api.AimApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AnimalImageRemoteDataSource(private val aimService: AimApi) :
    BaseRemoteDataSource(aimService) {
    suspend fun addAnimalProfilePicture(animalId: String, file: File): Result {
        val animIdPart = animalId.toRequestBody("multipart/form-data".toMediaType())
        val requestFile = file.asRequestBody("image/*".toMediaType())
        // The animal id goes as a separate form field beside the "image" part, which keeps the
        // file's own name.
        val imagePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        // If data is empty, first() throws NoSuchElementException.
        return safeApiCall { aimService.addAnimalImage(animIdPart, imagePart) }.data.first()
    }

    suspend fun getImages(animalId: String): List<Image> {
        val response = safeApiCall { aimService.getAnimalImages(animalId) }
        // The cast throws ClassCastException unless the first entry is an ImageResponse.
        return (response.data.first() as ImageResponse).images
    }
}
