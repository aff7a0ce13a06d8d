package app.herd.uimodel;

import i.a.a.a.a;
import l.l.b.g;

/**
 * A single row in an animal's event history. eventId is the only field that can change; changing
 * it after the object is in a hashed collection breaks lookups.
 */
public final class AnimalEventHistoryUiModel {
    public String eventId;

    public final String eventType;

    public final String description;

    public AnimalEventHistoryUiModel(String str, String str2, String str3) {
        g.e(str, "eventId");
        g.e(str2, "eventType");
        g.e(str3, "description");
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
        if (g.a(this.eventId, animalEventHistoryUiModel.eventId) && g.a(this.eventType, animalEventHistoryUiModel.eventType) && g.a(this.description, animalEventHistoryUiModel.description)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines eventId, eventType and description with factor 31, using the same fields as
        // equals.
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
