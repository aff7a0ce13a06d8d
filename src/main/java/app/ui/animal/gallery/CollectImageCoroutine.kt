/*
 * Resolves an image for AnimalGalleryActivity from the incoming intent or from the activity's
 * stored URI, writing the result back into imagePath and imageUri. While it works, a progress bar
 * is shown. On success, the upload button is bound to the resolved file and the image is drawn
 * into ivActiveImage with Glide.
 */
package app.ui.animal.gallery

import android.content.Intent
import app.event.coroutine.CoroutineUtils
import app.event.coroutine.CoroutineUtils.hide
import app.event.coroutine.CoroutineUtils.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity
import java.io.File

class CollectImageCoroutine(
    private val activity: AnimalGalleryActivity,
    private val intent: Intent?
) {
    suspend operator fun invoke() {
        show(activity.progressBar)
        var file: File? = null
        // Without intent data, the path falls back to tempImagePath, while the file still comes
        // from the stored imageUri.
        if (intent?.data == null) {
            activity.imagePath = activity.tempImagePath
            activity.imageUri?.let {
                file = CoroutineUtils.uriToFile(activity, it)?.first
            }
        } else {
            activity.imageUri = intent.data
            activity.imagePath = activity.imageUri?.path ?: ""
            activity.imageUri?.let {
                val result = CoroutineUtils.uriToFile(activity, it)
                file = result?.first
                // The path from uriToFile replaces the raw URI path, and a null result leaves it
                // empty, so no image is shown.
                activity.imagePath = result?.second ?: ""
            }
        }

        // On an empty path, only the progress bar is hidden, and the upload button and its
        // listener are left unchanged.
        if (activity.imagePath.isNotEmpty()) {
            hide(activity.progressBar)
            show(activity.btnUpload)
            activity.btnUpload.setOnClickListener(PhotoFileClickListener(file, activity))

            val glide = Glide.with(activity)
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .load(activity.imagePath)

            glide.into(activity.ivActiveImage)
        } else {
            hide(activity.progressBar)
        }
    }
}
