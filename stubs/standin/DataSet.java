package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the app's backend (see BackendStandIn): loads its plain data set, the JSON files in
 * standin/data/ on the class path, into one object whose top-level keys are the collections (columns, news, ads …).
 */
final class DataSet {

    private static final String[] FILES = {"site", "content", "people", "ads"};

    private DataSet() {
    }

    static JsonObject load() {
        JsonObject all = new JsonObject();
        for (String name : FILES) {
            String path = "standin/data/" + name + ".json";
            try (InputStream in = DataSet.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    throw new IllegalStateException("missing data file " + path);
                }
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                JsonObject part = JsonParser.parseReader(reader).getAsJsonObject();
                for (String key : part.keySet()) {
                    all.add(key, part.get(key));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return all;
    }
}
