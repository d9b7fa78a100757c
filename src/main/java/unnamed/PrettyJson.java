package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The shared Gson that writes indented JSON, for toString output of the data models. */
public final class PrettyJson {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private PrettyJson() {
    }

    public static Gson get() {
        return GSON;
    }
}
