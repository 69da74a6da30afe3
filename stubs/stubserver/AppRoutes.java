// Stand-in for the app's REST backend: the app's own release info (txutils UpdateManager).
package stubserver;

import com.google.gson.JsonObject;

/**
 * GET app/version: the newest release in table "appVersions" (versionCode, versionName, url,
 * description); a url starting with "/" is served by this server.
 */
class AppRoutes implements Routes {

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        server.api("GET", "app/version", r -> {
            JsonObject newest = null;
            for (JsonObject v : store.table("appVersions")) {
                if (newest == null || Store.integer(v, "versionCode") > Store.integer(newest, "versionCode")) {
                    newest = v;
                }
            }
            if (newest == null) {
                return null;
            }
            JsonObject version = newest.deepCopy();
            String url = Store.text(version, "url");
            if (url != null && url.startsWith("/")) {
                version.addProperty("url", r.origin() + url);
            }
            return version;
        });
    }
}
