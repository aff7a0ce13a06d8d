/*
 * Immutable title-and-body pair; both parts are required, and equality, hashing and toString cover
 * exactly these two fields.
 */
package app.herd.uimodel;

import i.a.a.a.a;
import kotlin.jvm.internal.Intrinsics;

public final class ContentUiModel {
    public final String title;
    public final String content;

    /**
     * Each null argument is rejected with an exception before any field is set.
     */
    public ContentUiModel(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "content");
        this.title = str;
        this.content = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentUiModel)) {
            return false;
        }
        ContentUiModel contentUiModel = (ContentUiModel) obj;
        if (Intrinsics.areEqual(this.title, contentUiModel.title) && Intrinsics.areEqual(this.content, contentUiModel.content)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: title "a" (hash 97) and content "b" (hash 98) give 98 + 97*31 = 3105, while
        // swapping the two gives 97 + 98*31 = 3135.
        return this.content.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder n2 = a.n("ContentUiModel(title=");
        n2.append(this.title);
        n2.append(", content=");
        return a.j(n2, this.content, ')');
    }
}
