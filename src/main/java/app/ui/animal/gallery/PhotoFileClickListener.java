/*
 * Click handler that passes a photo file, with the gallery activity's animal id, to the view
 * model's uploadAnimalProfile.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFileClickListener implements View.OnClickListener {

    public final File file;
    public final AnimalGalleryActivity activity;

    public PhotoFileClickListener(File file, AnimalGalleryActivity animalGalleryActivity) {
        this.file = file;
        this.activity = animalGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        File file = this.file;
        AnimalGalleryActivity animalGalleryActivity = activity;
        int i2 = AnimalGalleryActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(animalGalleryActivity, "this$0");
        // A null file is ignored; animalId is read from the activity at click time, not when the
        // listener is built.
        if (file != null) {
            animalGalleryActivity.getViewModel().uploadAnimalProfile(animalGalleryActivity.animalId, file);
        }
    }

}
