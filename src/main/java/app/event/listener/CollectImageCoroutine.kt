/*
 * Resolves which image the disease treatment screen shows, either a new one carried in the intent
 * or the one chosen before, and then displays it. The activity's imageUri and imagePath are both
 * read and rewritten here. The file that is found is handed to the upload button's listener.
 */
package app.event.listener

import android.content.Intent
import app.event.coroutine.getFileFromUri
import app.event.coroutine.hide
import app.event.coroutine.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elteren.aim.R
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity

internal class CollectImageCoroutine(
    private val activity: DiseaseTreatmentAnimalImageActivity,
    private val intent: Intent?
) {

    suspend operator fun invoke() {
        show(activity.progressBar)

        // Without new data in the intent, fall back to the previously chosen image
        val file = when (intent?.data) {
            null -> {
                // With no new uri, the path resets to the initial one, while the file is still
                // taken from the stored uri.
                activity.imagePath = activity.initialImagePath
                activity.imageUri?.let {
                    val result = activity.getFileFromUri(it)
                    result?.first
                }
            }
            else -> {
                activity.imageUri = intent?.data
                activity.imagePath = activity.imageUri?.path ?: ""
                activity.imageUri?.let {
                    val result = activity.getFileFromUri(it)
                    // The path from getFileFromUri replaces the raw uri path, and a null result
                    // leaves the path empty.
                    activity.imagePath = result?.second ?: ""
                    result?.first
                }
            }
        }
        // An empty path skips the button and image setup, and the progress bar is hidden either
        // way.
        if (activity.imagePath.isNotEmpty()) {
            hide(activity.progressBar)
            activity.btnAddImage.text = activity.getString(R.string.upload)
            activity.btnAddImage.setOnClickListener(PhotoCaptureListener(file, activity))
            // Both caches are off, so a changed file at the same path is reloaded rather than
            // served from cache.
            Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).load(activity.imagePath).into(activity.ivActiveImage)
        } else {
            hide(activity.progressBar)
        }
    }
}
