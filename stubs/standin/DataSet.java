package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend (see BackendStandIn): loads its plain data set, the JSON files in
 * standin/data/ on the class path, into one object whose top-level keys are the collections (site, news, ads …).
 * Dates in the files are written relative to the day of loading: "{d}" is today as yyyy-MM-dd, "{d-1}" yesterday,
 * "{d+1}" tomorrow, and "{p…}" the same day as the path part yyyy/MM/dd/yyyyMMdd; "{host}" is the stand-in's address.
 */
final class DataSet {

    private static final Pattern DAY = Pattern.compile("\\{([dp])([+-]\\d+)?}");
    private static final String[] FILES = {"site", "content", "people", "ads"};

    private DataSet() {
    }

    /** The data set with "{host}" written as the given base address. */
    static JsonObject load(String host) {
        JsonObject all = new JsonObject();
        for (String name : FILES) {
            String path = "standin/data/" + name + ".json";
            try (InputStream in = DataSet.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    throw new IllegalStateException("missing data file " + path);
                }
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                JsonObject part = JsonParser.parseString(dated(readAll(reader)).replace("{host}", host)).getAsJsonObject();
                for (String key : part.keySet()) {
                    all.add(key, part.get(key));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return all;
    }

    private static String dated(String text) {
        Matcher m = DAY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", "")));
            String pattern = m.group(1).equals("d") ? "yyyy-MM-dd" : "yyyy/MM/dd/yyyyMMdd";
            m.appendReplacement(out, new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int n; (n = reader.read(buffer)) > 0; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
