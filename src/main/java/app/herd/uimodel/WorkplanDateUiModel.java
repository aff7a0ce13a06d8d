/*
 * Holds a title and a date string as a WorkplanItem, with equals, hashCode and toString built from
 * both fields; unlike the list items, it has no displayText.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class WorkplanDateUiModel implements WorkplanItem {

    @NonNull
    public final String title;

    @NonNull
    public final String date;

    public WorkplanDateUiModel(@NonNull String title, @NonNull String date) {
        this.title = title;
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkplanDateUiModel)) return false;

        WorkplanDateUiModel workplanDateUiModel = (WorkplanDateUiModel) o;

        // The title is checked first, then the date, each with Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.title, workplanDateUiModel.title)) return false;
        return Intrinsics.areEqual(this.date, workplanDateUiModel.date);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the title hash plus the date hash, so swapping the two strings
        // usually changes it.
        int result = this.title.hashCode();
        result = 31 * result + this.date.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WorkplanDateUiModel(" +
                "title=" + title +
                ", date=" + date +
                ')';
    }
}
