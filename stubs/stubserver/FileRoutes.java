// Stand-in for the app's upload server (txutils FileUploader posts there) and the file host it
// hands out URLs of.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * POST v2/upload: multipart, part "file" → {"errcode":0,"errmsg":"","img":"<url>"} (TxFileResult);
 * with act=multi, or at POST v2/uploads, every file part (e.g. repeated "file[]") →
 * {"errcode":0,"errmsg":"","result":["<url>",...]} (TxMultiFileResult) in the order sent.
 * GET files/{name} serves a stored file back.
 */
class FileRoutes implements Routes {

    private final Map<String, Request.Part> files = new HashMap<>();

    @Override
    public void register(StubServer server) {
        server.api("POST", "upload", r -> upload(r, "multi".equals(r.param("act"))));
        server.api("POST", "uploads", r -> upload(r, true));
        server.root("GET", "files/{name}", r -> {
            Request.Part part = files.get(r.pathParam("name"));
            return part == null ? StubServer.Reply.notFound() : StubServer.Reply.bytes(part.contentType, part.data);
        });
    }

    private StubServer.Reply upload(Request r, boolean multi) {
        JsonObject result = new JsonObject();
        if (r.files().isEmpty()) {
            result.addProperty("errcode", 1);
            result.addProperty("errmsg", "没有上传文件");
            return StubServer.Reply.json(result);
        }
        JsonArray urls = new JsonArray();
        for (Request.Part part : r.files()) {
            String ext = part.fileName.lastIndexOf('.') < 0 ? "" : part.fileName.substring(part.fileName.lastIndexOf('.'));
            String name = "f" + (files.size() + 1) + ext;
            String type = part.contentType;
            if (type == null || type.startsWith("application/octet-stream")) {
                type = URLConnection.guessContentTypeFromName(part.fileName);
            }
            files.put(name, new Request.Part(part.name, part.fileName,
                    type == null ? "application/octet-stream" : type, part.data));
            urls.add(r.origin() + "/files/" + name);
        }
        result.addProperty("errcode", 0);
        result.addProperty("errmsg", "");
        if (multi) {
            result.add("result", urls);
        } else {
            result.add("img", urls.get(0));
        }
        return StubServer.Reply.json(result);
    }
}
