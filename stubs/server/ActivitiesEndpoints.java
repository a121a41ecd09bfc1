// Part of the backend stand-in (see StubServer): the activity centre (module_acitivities) — the
// paged list of activities and one activity's details — and redeeming an activity's coupon by
// scanning it on the workbench.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ActivitiesEndpoints {

    static void register() {
        // A coupon ("activityCoupons") of the customer with phoneNumber is redeemed once.
        StubServer.route("GET", "discount/activityDiscountUser/scanQRCode", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                for (JsonElement e : StubServer.store().seed.getAsJsonArray("activityCoupons")) {
                    JsonObject coupon = e.getAsJsonObject();
                    if (Store.text(coupon, "couponCode").equals(call.str("couponCode"))
                            && Store.text(coupon, "phoneNumber").equals(call.str("phoneNumber"))) {
                        if (coupon.get("used").getAsBoolean()) {
                            throw new StubServer.Fail("该优惠券已使用");
                        }
                        coupon.addProperty("used", true);
                        return new StubServer.Envelope(StubServer.envelope(true, "核销成功", null, null));
                    }
                }
                throw new StubServer.Fail("优惠券不存在");
            }
        });

        // data = {list: [activity], totalCount, totalPages, pageNo, pageSize, start, end}; pageNo from 1.
        StubServer.route("POST", "mobileOffice/getActivityMgtPager/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                JsonArray all = StubServer.store().seed.getAsJsonArray("activities");
                int pageNo = number(call.str("pageNo"), 1);
                int pageSize = number(call.str("pageSize"), 10);
                int start = Math.min((pageNo - 1) * pageSize, all.size());
                int end = Math.min(start + pageSize, all.size());
                JsonArray list = new JsonArray();
                for (int i = start; i < end; i++) {
                    list.add(activity(all.get(i).getAsJsonObject()));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("totalCount", all.size());
                data.addProperty("totalPages", (all.size() + pageSize - 1) / pageSize);
                data.addProperty("pageNo", pageNo);
                data.addProperty("pageSize", pageSize);
                data.addProperty("start", start);
                data.addProperty("end", end);
                return data;
            }
        });

        // data = the activity with this code.
        StubServer.route("POST", "mobileOffice/getActivityMgtInfo/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String code = call.str("code");
                for (JsonElement e : StubServer.store().seed.getAsJsonArray("activities")) {
                    if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                        return activity(e.getAsJsonObject());
                    }
                }
                throw new StubServer.Fail("活动不存在");
            }
        });
    }

    /** The stored activity plus applyOrgNames, the labels of its applyOrgCodes in order. */
    private static JsonObject activity(JsonObject stored) {
        JsonObject a = stored.deepCopy();
        StringBuilder names = new StringBuilder();
        String codes = Store.text(stored, "applyOrgCodes");
        if (codes != null) {
            for (String code : codes.split(",")) {
                JsonObject org = StubServer.store().org(code);
                if (org != null) {
                    if (names.length() > 0) {
                        names.append(',');
                    }
                    names.append(Store.text(org, "label"));
                }
            }
        }
        a.addProperty("applyOrgNames", names.toString());
        return a;
    }

    private static int number(String text, int fallback) {
        try {
            int n = Integer.parseInt(text);
            return n > 0 ? n : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
