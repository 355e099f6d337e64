/*
 * Stand-in backend (see Server.java): the start's endpoints — host list, online settings, server time,
 * device activation and push binding, social tags, pulled push messages and their receipts.
 *
 * Data: push_messages [{key, type, id, title, content, ...}]: the messages a PULL message's puller fetches by key
 * (the app's push message fields, answered with wait 0 and mkey = key). Written: devices, push_reports.
 */
package server;

import com.google.gson.JsonObject;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(Server server) {
        Server.Store store = server.store;
        // HTTP-DNS probe (setting.json's ipDomains): an object of host names, read as strings
        server.route("GET", "host.json", r -> store.obj("hosts"));
        server.route("GET", "app_config/getonlinedatacache", r -> {
            JsonObject data = new JsonObject();
            data.add("online_conf", store.obj("online_conf"));
            return Server.Reply.ok(data);
        });
        server.route("GET", "v5/server/timestamp", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("errno", 0);
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return Server.Reply.ok(data);
        });
        // activation: the device gets a server id, sent back as header d from then on
        server.route("POST", "v5/server/activate", r -> {
            JsonObject device = new JsonObject();
            device.addProperty("id", "dev" + store.nextId());
            device.addProperty("imei", r.param("i"));
            device.addProperty("model", r.param("m"));
            device.addProperty("version", r.param("n"));
            store.array("devices").add(device);
            JsonObject data = new JsonObject();
            data.addProperty("errno", 1);
            data.add("errmsg", device.get("id"));
            return Server.Reply.ok(data);
        });
        server.route("POST", "push/v1/bind/device", r -> {
            JsonObject device = store.find("devices", "id", r.need("device_id"));
            if (device == null) {
                throw new Server.Fail("1", "未知设备 " + r.param("device_id"));
            }
            device.addProperty("push_token", r.param("token"));
            return Server.Reply.top();
        });
        server.route("GET", "v7/social/tags", r -> Server.Reply.ok(store.array("social_tags")));
        // a PULL message's url: the stored message of that key (wait 0, mkey), or wait -1 (stop) when there is none
        server.route("GET", "push/v1/pull", r -> {
            JsonObject stored = store.find("push_messages", "key", r.need("key"));
            JsonObject reply = new JsonObject();
            if (stored == null) {
                reply.addProperty("wait", -1);
                return reply;
            }
            reply.addProperty("wait", 0);
            reply.addProperty("mkey", stored.get("key").getAsString());
            reply.addProperty("v", 1);
            stored.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            reply.addProperty("received_report_url", r.url("push/v1/report/received"));
            reply.addProperty("unreceived_report_url", r.url("push/v1/report/unreceived"));
            return reply;
        });
        // a message's receipt (received when shown, unreceived when its notification was opened)
        server.route("GET", "push/v1/report/{kind}", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("kind", r.param("kind"));
            for (String field : new String[]{"d", "c", "m", "a", "s", "u", "v", "n"}) {
                report.addProperty(field, r.param(field));
            }
            store.array("push_reports").add(report);
            return Server.Reply.top();
        });
    }
}
