// Part of the backend stand-in (see StubServer): the base data the app loads at start, before
// anyone logs in — dictionaries and districts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class BaseEndpoints {

    static void register() {
        // data = {<mainCode>: [{code, mainCode, name, type, status}]}; a mainCode param narrows it
        // to that group.
        StubServer.route("POST", "base/getDictByMainCode/api", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String only = call.str("mainCode");
                JsonObject dicts = StubServer.store().seed.getAsJsonObject("dictionaries");
                JsonObject data = new JsonObject();
                for (Map.Entry<String, JsonElement> group : dicts.entrySet()) {
                    if (only != null && !only.isEmpty() && !only.equals(group.getKey())) {
                        continue;
                    }
                    JsonArray items = new JsonArray();
                    for (JsonElement e : group.getValue().getAsJsonArray()) {
                        JsonObject item = e.getAsJsonObject().deepCopy();
                        item.addProperty("mainCode", group.getKey());
                        if (!item.has("status")) {
                            item.addProperty("status", 1);
                        }
                        items.add(item);
                    }
                    data.add(group.getKey(), items);
                }
                return data;
            }
        });

        // data = [{area_name, level, parent_id, area_code}]; parent_id / level params filter it.
        StubServer.route("POST", "base/getDistrict/api", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String parent = call.str("parent_id");
                String level = call.str("level");
                JsonArray data = new JsonArray();
                for (JsonElement e : StubServer.store().seed.getAsJsonArray("districts")) {
                    JsonObject d = e.getAsJsonObject();
                    if (parent != null && !parent.isEmpty() && !parent.equals(Store.text(d, "parent_id"))) {
                        continue;
                    }
                    if (level != null && !level.isEmpty() && !level.equals(Store.text(d, "level"))) {
                        continue;
                    }
                    data.add(d.deepCopy());
                }
                return data;
            }
        });
    }
}
