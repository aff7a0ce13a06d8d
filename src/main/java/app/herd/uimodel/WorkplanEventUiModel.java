/*
 * Holds one workplan entry as eight immutable strings, from animalId and date through event.
 * Implementing WorkplanItem lets it share a collection type with WorkplanDateUiModel. equals,
 * hashCode and toString all walk the eight fields in declaration order, so adding a field means
 * updating all three.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class WorkplanEventUiModel implements WorkplanItem {

    @NonNull
    public final String animalId;

    @NonNull
    public final String date;

    @NonNull
    public final String herdId;

    @NonNull
    public final String herd;

    @NonNull
    public final String village;

    @NonNull
    public final String phone;

    @NonNull
    public final String identification;

    @NonNull
    public final String event;


    /**
     * Every argument is a string, so callers must pass them in exactly this order; a swapped pair
     * such as herdId and herd compiles without error.
     */
    public WorkplanEventUiModel(@NonNull String animalId,
                                @NonNull String date,
                                @NonNull String herdId,
                                @NonNull String herd,
                                @NonNull String village,
                                @NonNull String phone,
                                @NonNull String identification,
                                @NonNull String event) {
        this.animalId = animalId;
        this.date = date;
        this.herdId = herdId;
        this.herd = herd;
        this.village = village;
        this.phone = phone;
        this.identification = identification;
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkplanEventUiModel)) return false;

        WorkplanEventUiModel workplanEventUiModel = (WorkplanEventUiModel) o;

        // Compares field by field with Intrinsics.areEqual and stops at the first mismatch, so two
        // entries are equal only when all eight strings match.
        if (!Intrinsics.areEqual(this.animalId, workplanEventUiModel.animalId)) return false;
        if (!Intrinsics.areEqual(this.date, workplanEventUiModel.date)) return false;
        if (!Intrinsics.areEqual(this.herdId, workplanEventUiModel.herdId)) return false;
        if (!Intrinsics.areEqual(this.herd, workplanEventUiModel.herd)) return false;
        if (!Intrinsics.areEqual(this.village, workplanEventUiModel.village)) return false;
        if (!Intrinsics.areEqual(this.phone, workplanEventUiModel.phone)) return false;
        if (!Intrinsics.areEqual(this.identification, workplanEventUiModel.identification)) return false;
        return Intrinsics.areEqual(this.event, workplanEventUiModel.event);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field's hash; over
        // eight fields the int value may overflow, and it simply wraps.
        int result = this.animalId.hashCode();
        result = 31 * result + this.date.hashCode();
        result = 31 * result + this.herdId.hashCode();
        result = 31 * result + this.herd.hashCode();
        result = 31 * result + this.village.hashCode();
        result = 31 * result + this.phone.hashCode();
        result = 31 * result + this.identification.hashCode();
        result = 31 * result + this.event.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields as name=value pairs in declaration order, in the same shape as the
        // other models' toString output.
        return "WorkplanEventUiModel(" +
                "animalId=" + animalId +
                ", date=" + date +
                ", herdId=" + herdId +
                ", herd=" + herd +
                ", village=" + village +
                ", phone=" + phone +
                ", identification=" + identification +
                ", event=" + event +
                ')';
    }
}
