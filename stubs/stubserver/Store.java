// Stand-in for the app's REST backend: its database, in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables of JSON rows, by name; each row has an int "id". Seed files are JSON objects whose keys
 * are table names and whose values are arrays of rows.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** The rows of a table (made empty when new); callers may change the list. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds a row, giving it the next id when it has none; returns it. */
    public JsonObject insert(String table, JsonObject row) {
        List<JsonObject> rows = table(table);
        if (!row.has("id")) {
            int max = 0;
            for (JsonObject r : rows) {
                max = Math.max(max, integer(r, "id"));
            }
            row.addProperty("id", max + 1);
        }
        rows.add(row);
        return row;
    }

    public JsonObject find(String table, int id) {
        return first(table, r -> integer(r, "id") == id);
    }

    /** The row with this id; when there is none, the request fails with the status and message given. */
    public JsonObject require(String table, int id, int status, String msg) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new StubServer.Fail(status, msg);
        }
        return row;
    }

    public JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject r : table(table)) {
            if (test.test(r)) {
                return r;
            }
        }
        return null;
    }

    /** The rows that pass, in table order. */
    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (test.test(r)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Removes the rows that pass; returns how many. */
    public int delete(String table, Predicate<JsonObject> test) {
        int before = table(table).size();
        table(table).removeIf(test);
        return before - table(table).size();
    }

    /** Adds the rows of a seed file on the class path to the tables it names. */
    public void load(String resource) throws IOException {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("seed not found: " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    insert(e.getKey(), row.getAsJsonObject());
                }
            }
        }
    }

    /** A field as text; null when absent or null. */
    public static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as int; 0 when absent, null or not a number. */
    public static int integer(JsonObject row, String field) {
        JsonElement e = row.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }
}
