/*
 * Holds a report's id, title and description as an immutable value with field-by-field equals,
 * hashCode and toString. It is not a list item and is not parcelable.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ReportUiModel {
    @NonNull
    public final String id;
    @NonNull
    public final String title;
    @NonNull
    public final String description;

    public ReportUiModel(@NonNull String id, @NonNull String title, @NonNull String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportUiModel)) return false;

        ReportUiModel reportUiModel = (ReportUiModel) o;

        // Each string is compared with Intrinsics.areEqual in declaration order, returning false
        // at the first difference.
        if (!Intrinsics.areEqual(this.id, reportUiModel.id)) return false;
        if (!Intrinsics.areEqual(this.title, reportUiModel.title)) return false;
        return Intrinsics.areEqual(this.description, reportUiModel.description);
    }

    @Override
    public int hashCode() {
        // Mixes the three hashes as (31 * id + title) * 31 + description, in the same order equals
        // checks them.
        int result = this.id.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.description.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ReportUiModel(" +
                "id=" + id +
                ", title=" + title +
                ", description=" + description +
                ')';
    }
}
