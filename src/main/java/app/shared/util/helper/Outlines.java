/*
 * Stateless static helpers, so nothing is kept between calls and they can be called in any order
 * from any screen.
 */
package app.shared.util.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elteren.aim.presentation.animal.activity.AnimalActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Steps the animal screens share: the intent that opens a screen for one animal, the id of the
 * animal shown, and a detail text set on its view.
 */
public final class Outlines {
    private Outlines() {
    }

    public static Intent newIntent(Context context, Class<?> screen, String key, String value) {
        return new Intent(context, screen).putExtra(key, value);
    }

    /**
     * Fails with Kotlin's null-parameter exception, naming contextName or idName, if the context
     * or the view model's animal id is null; otherwise it returns the id unchanged.
     */
    public static String checkedAnimalId(AnimalActivity activity, Context context, String contextName, String idName) {
        Intrinsics.checkNotNullParameter(context, contextName);
        String animalId = activity.getViewModel().getAnimalId();
        Intrinsics.checkNotNullParameter(animalId, idName);
        return animalId;
    }

    /**
     * Changes the caller's builder: end stays appended after the call.
     */
    public static void appendAndSetText(StringBuilder text, String end, TextView view) {
        view.setText(text.append(end));
    }
}
