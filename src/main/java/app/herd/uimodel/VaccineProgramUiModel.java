/*
 * Pairs a vaccine program's id with its program text as a list item. Only the text is shown, while
 * equality and hashing use both fields.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import app.base.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class VaccineProgramUiModel implements ListItem {
    @NonNull
    public final String id;
    @NonNull
    public final String program;

    public VaccineProgramUiModel(@NonNull String id,
                                 @NonNull String program) {
        this.id = id;
        this.program = program;
    }

    @NonNull
    @Override
    public String displayText() {
        // The id is left out of the visible text, so two items can look alike on screen yet differ
        // by id.
        return this.program;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VaccineProgramUiModel)) return false;

        VaccineProgramUiModel vaccineProgramUiModel = (VaccineProgramUiModel) o;

        if (!Intrinsics.areEqual(this.id, vaccineProgramUiModel.id)) return false;
        return Intrinsics.areEqual(this.program, vaccineProgramUiModel.program);
    }

    @Override
    public int hashCode() {
        // The result is 31 times the id hash plus the program hash.
        int result = this.id.hashCode();
        result = 31 * result + this.program.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "VaccineProgramUiModel(" +
                "id=" + id +
                ", program=" + program +
                ')';
    }
}
