package unnamed;

import com.airbnb.lottie.LottieComposition;

import java.io.EOFException;

public class ShapeGroupParser {

    /**
     * Keys in the order the switch indices expect. Reordering them changes which field each key
     * fills.
     */
    public static final JsonReader2.Options NAMES = JsonReader2.Options.of("nm", "c", "o", "tr", "hd");

    public static ShapeGroup parseShapeGroup(JsonReader2 reader, LottieComposition composition)
            throws EOFException, JsonFormatException {
        String name = null;
        TransformValue transform = null;
        AnimatedFloat color = null;
        AnimatedFloat width = null;
        boolean hidden = false;

        // Every field is optional. Unknown keys are skipped, and missing fields stay null, or
        // false for hidden.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = FloatParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    width = FloatParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = TransformParser.parse(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();

            }
        }
        return new ShapeGroup(name, color, width, transform, hidden);
    }
}
