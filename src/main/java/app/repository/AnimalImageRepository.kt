package app.repository

import app.data.error.PlainErrorException
import app.remote.usecase.AnimalImageRemoteDataSource
import java.io.File

class AnimalImageRepository(val dataSource: AnimalImageRemoteDataSource) {

    suspend fun addAnimalProfilePicture(animalId: String, file: File): String {
        val result = dataSource.addAnimalProfilePicture(animalId, file)
        // A result of "not", in any case, marks failure; its message becomes a PlainErrorException
        // instead of a returned value.
        if (result.result.equals("not", ignoreCase = true)) {
            throw PlainErrorException(result.message)
        }
        // The message carries the uploaded image, which the gallery adds to its thumbnails.
        return result.message
    }
}
