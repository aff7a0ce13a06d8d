package app.remote.usecase

import com.elteren.aim.data.remote.model.Image
import com.elteren.aim.data.remote.model.ImageResponse
import com.elteren.aim.data.remote.model.Result
import app.remote.api.AimApi
import java.io.File
import n.f0
import n.g0
import n.x
import n.y

class AnimalImageRemoteDataSource(private val aimService: AimApi) :
    BaseRemoteDataSource(aimService) {
    /**
     * Sends the animal id and image file as one multipart request.
     */
    suspend fun addAnimalProfilePicture(animalId: String, file: File): Result {
        val animIdPart = g0.c(x.b("multipart/form-data"), animalId)
        val requestFile = f0(x.b("image/*"), file)
        val imagePart = y.b.b("image", file.name, requestFile)
        // Non-null assertion on the response data: a null payload from the call throws here
        // instead of returning a Result.
        return l.i.c.b(safeApiCall { aimService.addAnimalImage(animIdPart, imagePart) }.data)
    }

    suspend fun getImages(animalId: String): List<Image> {
        val response = safeApiCall { aimService.getAnimalImages(animalId) }
        // The cast throws ClassCastException when the payload is not an ImageResponse.
        return (l.i.c.b(response.data) as ImageResponse).images
    }
}
