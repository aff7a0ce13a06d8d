/*
 * Holds one event's display values for a list: an int id, name, date text, content model and type.
 * displayText stacks the date above the name, and equals, hashCode and toString cover all five
 * fields, so two instances with the same values compare and hash alike.
 */
package app.herd.uimodel;

import androidx.annotation.NonNull;

import app.base.ListItem;
import app.data.event.EventType;
import kotlin.jvm.internal.Intrinsics;

public final class EventUiModel implements ListItem {
    public final int id;

    @NonNull
    public final String name;

    @NonNull
    public final String date;

    @NonNull
    public final EventContentUiModel content;

    @NonNull
    public final EventType type;

    public EventUiModel(int id,
                        @NonNull String name,
                        @NonNull String date,
                        @NonNull EventContentUiModel content,
                        @NonNull EventType type) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.content = content;
        this.type = type;
    }

    @NonNull
    @Override
    public String displayText() {
        // The date goes on the first line and the name on the second: date "Mon" and name
        // "Calving" give "Mon\nCalving".
        return this.date + "\n" + this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventUiModel)) return false;

        EventUiModel eventUiModel = (EventUiModel) o;

        if (this.id != eventUiModel.id) return false;
        if (!Intrinsics.areEqual(this.name, eventUiModel.name)) return false;
        if (!Intrinsics.areEqual(this.date, eventUiModel.date)) return false;
        if (!Intrinsics.areEqual(this.content, eventUiModel.content)) return false;
        // The type is compared by reference identity, not with equals.
        return this.type == eventUiModel.type;
    }

    @Override
    public int hashCode() {
        // The int id seeds the hash directly: with id 7, the next step gives 217 plus the name's
        // hash, and int overflow simply wraps.
        int result = this.id;
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.date.hashCode();
        result = 31 * result + this.content.hashCode();
        result = 31 * result + this.type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "EventUiModel(" +
                "id=" + id +
                ", name=" + name +
                ", date=" + date +
                ", content=" + content +
                ", type=" + type +
                ')';
    }
}
