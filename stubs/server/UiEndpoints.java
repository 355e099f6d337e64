/*
 * Stand-in backend (see Server.java): the start and ui parts' web side — the backend's own web pages that the
 * app opens in its web views (h5 and static pages, news, share, feedback and pay pages), each a plain page that
 * names what was asked; the app's .apk download; and the placeholder pictures that replies point at.
 *
 * Data ("news" and the keys after it in data.json):
 *   news  [{id, title, text}]   the articles /v1/news/content shows (a news push names one)
 *   pages {path: title}         the titles of the known web pages (others are named by their path)
 *   downloads [{file, version}] the app packages /download/{file} serves
 * Written while running: feedback (a page's 提交), shares (share rewards asked after a share).
 */
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class UiEndpoints {
    private UiEndpoints() {
    }

    static void register(Server server) {
        Server.Store store = server.store;
        Server.Handler page = r -> {
            JsonObject titles = store.obj("pages");
            String title = titles.has(r.path) ? titles.get(r.path).getAsString() : r.path;
            String query = r.query.isEmpty() ? "" : "?" + String.join("&", r.query.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new));
            return Server.Reply.html(title, "页面 /" + r.path + query);
        };
        for (String pattern : new String[]{"static/{page}", "static/{dir}/{page}",
                "html/{page}", "v8/share/{page}", "v8/share/{page}/{key}", "v7/cashout/description",
                "api/v7/predict/{page}", "v7/predict/{page}"}) {
            server.route("GET", pattern, page);
        }
        // a news article (content push "news_message")
        server.route("GET", "v1/news/content", r -> {
            JsonObject news = store.find("news", "id", r.need("id"));
            if (news == null) {
                return new Server.Reply(404, "text/html; charset=utf-8", "<html><body>没有这条资讯</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            return Server.Reply.html(news.get("title").getAsString(), news.get("text").getAsString());
        });
        // the share reward asked after a share to QQ/WeChat: recorded per article and platform
        server.route("GET", "v7/information/shareplus", r -> {
            JsonObject share = new JsonObject();
            share.addProperty("article_id", r.need("article_id"));
            share.addProperty("platform", r.need("platform"));
            share.addProperty("device", r.header("d"));
            store.array("shares").add(share);
            return Server.Reply.top();
        });
        // the app's package, downloaded from a web page's .apk link: bytes named after the file
        server.route("GET", "download/{name}", r -> {
            JsonObject file = store.find("downloads", "file", r.param("name"));
            if (file == null) {
                return new Server.Reply(404, "text/plain; charset=utf-8", ("没有这个文件 " + r.param("name")).getBytes(StandardCharsets.UTF_8));
            }
            byte[] body = ("stand-in package " + file.get("file").getAsString() + " version " + file.get("version").getAsString())
                    .getBytes(StandardCharsets.UTF_8);
            return new Server.Reply(200, "application/vnd.android.package-archive", body);
        });
        // placeholder pictures: a small solid PNG whose colour comes from the name (any suffix the app adds)
        server.route("GET", "img/{name}", r -> picture(r.param("name")));
    }

    static Server.Reply picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(name.hashCode() & 0xFFFFFF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Server.Reply(200, "image/png", out.toByteArray());
    }
}
