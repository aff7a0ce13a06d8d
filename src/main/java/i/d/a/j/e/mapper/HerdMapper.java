/*
 * Parses a herd JSON string into a HerdModel plus a four-line text summary of name, identity,
 * region and email. Its Gson instance is shared with EntityMapper, which uses it to parse every
 * event payload.
 */
package i.d.a.j.e.mapper;

import com.google.gson.Gson;
import com.elteren.aim.data.repository.data.HerdJson;
import com.elteren.aim.data.repository.data.HerdModel;

import app.herd.uimodel.EventContentUiModel;

public final class HerdMapper {

    public static final HerdMapper INSTANCE = null;
    public static final Gson gson = new Gson();

    public static final EventContentUiModel parseHerd(String content) {
        HerdJson parsed = gson.fromJson(content, HerdJson.class);

        StringBuilder builder = new StringBuilder();
        builder.append("name: ").append(parsed.getHerdName()).append('\n');
        // The identity line is labelled with the identity type value itself, so its label changes
        // from herd to herd.
        builder.append(parsed.getIdentityType()).append(": ").append(parsed.getIdentity()).append('\n');
        builder.append("region: ").append(parsed.getRegion()).append('\n');
        builder.append("email: ").append(parsed.getEmail()).append('\n');
        String label = builder.toString();

        HerdModel herd = parsed.mapToModel();

        return new EventContentUiModel(label, null, herd);
    }
}
