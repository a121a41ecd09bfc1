// Part of the backend stand-in (see StubServer): the building (楼盘) search of the building/address form.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MapEndpoints {

    static void register() {
        // params {name}; data = [{code, name, detailedAddress, provinceName/Code, cityName/Code,
        // districtName/Code}]: the seed's buildings whose name holds the text, with the region their district
        // lies in.
        StubServer.route("POST", "mobileOffice/findHouseList/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String name = call.str("name");
                String text = name == null ? "" : name.trim();
                JsonArray data = new JsonArray();
                for (JsonElement e : StubServer.store().seed.getAsJsonArray("buildings")) {
                    JsonObject b = e.getAsJsonObject();
                    if (!Store.text(b, "name").contains(text)) {
                        continue;
                    }
                    JsonObject district = area(Store.text(b, "districtCode"));
                    JsonObject city = area(district == null ? "" : Store.text(district, "parent_id"));
                    JsonObject province = area(city == null ? "" : Store.text(city, "parent_id"));
                    JsonObject row = new JsonObject();
                    row.addProperty("code", Store.text(b, "code"));
                    row.addProperty("name", Store.text(b, "name"));
                    row.addProperty("detailedAddress", Store.text(b, "detailedAddress"));
                    put(row, "province", province);
                    put(row, "city", city);
                    put(row, "district", district);
                    data.add(row);
                }
                return data;
            }
        });
    }

    private static JsonObject area(String code) {
        for (JsonElement e : StubServer.store().seed.getAsJsonArray("districts")) {
            if (code.equals(Store.text(e.getAsJsonObject(), "area_code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void put(JsonObject row, String level, JsonObject area) {
        row.addProperty(level + "Name", area == null ? "" : Store.text(area, "area_name"));
        row.addProperty(level + "Code", area == null ? "" : Store.text(area, "area_code"));
    }
}
