/*
 * Holds an event's content text, an optional animal id and an arbitrary data object. content and
 * dataModel must be non-null, while animalId is not checked and may be null.
 */
package app.herd.uimodel;

import i.a.a.a.a;
import kotlin.jvm.internal.Intrinsics;

public final class EventContentUiModel {
    public final String content;

    public final String animalId;

    /**
     * Typed as Object, so equals and hashCode depend on whatever equals and hashCode the held
     * object's class defines.
     */
    public final Object dataModel;

    public EventContentUiModel(String str, String str2, Object obj) {
        Intrinsics.checkNotNullParameter(str, "content");
        Intrinsics.checkNotNullParameter(obj, "dataModel");
        this.content = str;
        this.animalId = str2;
        this.dataModel = obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventContentUiModel)) {
            return false;
        }
        EventContentUiModel eventContentUiModel = (EventContentUiModel) obj;
        // Intrinsics.areEqual treats two null animalIds as equal.
        if (Intrinsics.areEqual(this.content, eventContentUiModel.content) && Intrinsics.areEqual(this.animalId, eventContentUiModel.animalId) && Intrinsics.areEqual(this.dataModel, eventContentUiModel.dataModel)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.content.hashCode() * 31;
        String str = this.animalId;
        // A null animalId counts as 0: content "x" (hash 120) with no animal gives
        // dataModel.hashCode() + 120*31*31 = dataModel.hashCode() + 115320.
        return this.dataModel.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("EventContentUiModel(content=");
        n2.append(this.content);
        n2.append(", animalId=");
        n2.append(this.animalId);
        n2.append(", dataModel=");
        n2.append(this.dataModel);
        n2.append(')');
        return n2.toString();
    }
}
