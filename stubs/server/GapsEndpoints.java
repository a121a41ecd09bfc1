// Part of the backend stand-in (see StubServer): click-to-call (the server rings the user and then
// the number asked for) and the release packages the update dialog downloads.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class GapsEndpoints {

    /** Calls asked for, oldest first: "userNumber->phone". */
    static final List<String> dialed = new ArrayList<>();

    static void register() {
        dialed.clear();

        StubServer.route("POST", "sale_app/dialingPhone/api", true, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String phone = call.str("phone");
                if (phone == null || !phone.matches("1\\d{10}|0\\d{9,11}")) {
                    throw new StubServer.Fail("电话号码不正确");
                }
                String user = call.str("userNumber");
                dialed.add((user == null || user.isEmpty() ? call.asker() : user) + "->" + phone);
                return null;
            }
        });

        // A release package: the bytes of the named file as the build server would hand them out.
        StubServer.route("GET", "apk/{name}", false, new StubServer.Handler() {
            @Override
            public Object handle(Call call) {
                String name = call.pathParam("name");
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < 2000; i++) {
                    body.append(name).append('\n');
                }
                return new StubServer.Raw(body.toString().getBytes(StandardCharsets.UTF_8),
                        "application/vnd.android.package-archive");
            }
        });
    }
}
