/*
 * Value holder for one entry of an animal's event history: an event id, a type and a description.
 * equals and hashCode compare all three fields, and toString lists them in declaration order.
 */
package app.herd.uimodel;

import i.a.a.a.a;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalEventHistoryUiModel {
    /**
     * The only field that can be reassigned; because equals and hashCode read it, changing it
     * while the instance sits in a hash-based collection makes it unfindable there.
     */
    public String eventId;

    public final String eventType;

    public final String description;

    /**
     * Each argument is rejected with an exception if null, so every field starts out non-null.
     */
    public AnimalEventHistoryUiModel(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "eventId");
        Intrinsics.checkNotNullParameter(str2, "eventType");
        Intrinsics.checkNotNullParameter(str3, "description");
        this.eventId = str;
        this.eventType = str2;
        this.description = str3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimalEventHistoryUiModel)) {
            return false;
        }
        AnimalEventHistoryUiModel animalEventHistoryUiModel = (AnimalEventHistoryUiModel) obj;
        if (Intrinsics.areEqual(this.eventId, animalEventHistoryUiModel.eventId) && Intrinsics.areEqual(this.eventType, animalEventHistoryUiModel.eventType) && Intrinsics.areEqual(this.description, animalEventHistoryUiModel.description)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.description.hashCode() + a.x(this.eventType, this.eventId.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("AnimalEventHistoryUiModel(eventId=");
        n2.append(this.eventId);
        n2.append(", eventType=");
        n2.append(this.eventType);
        n2.append(", description=");
        return a.j(n2, this.description, ')');
    }
}
