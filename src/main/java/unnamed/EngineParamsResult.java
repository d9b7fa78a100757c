/*
 * Gson reads any JSON value through Adapter into a JsonElement and writes it back unchanged, so
 * the shape of the body is not checked here.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The body of the engine-params service, kept as it came: toString() gives its JSON text, which
 * the engine stores and passes to native code as its parameters.
 */
@JsonAdapter(EngineParamsResult.Adapter.class)
public class EngineParamsResult {
    private final JsonElement json;

    public EngineParamsResult(JsonElement json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    static class Adapter extends TypeAdapter<EngineParamsResult> {
        @Override
        public void write(JsonWriter out, EngineParamsResult value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // jsonValue writes the text raw, not as a quoted string, so the output is the same
                // JSON.
                out.jsonValue(value.toString());
            }
        }

        @Override
        public EngineParamsResult read(JsonReader in) {
            // Parses exactly one JSON value, of any type, from the reader.
            return new EngineParamsResult(JsonParser.parseReader(in));
        }
    }
}
