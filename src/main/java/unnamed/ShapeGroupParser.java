/*
 * Reads the fields of one JSON object from a Lottie reader into a Repeater, matching keys against
 * NAMES and skipping any key it does not know. It loops only while hasNext is true, so the caller
 * must already have begun the object and must end it afterwards.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.io.IOException;

public class ShapeGroupParser {

    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static Repeater parseShapeGroup(JsonReader reader, LottieComposition composition)
            throws EOFException, IOException {
        String name = null;
        AnimatableTransform transform = null;
        AnimatableFloatValue color = null;
        AnimatableFloatValue width = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            // selectName returns the key's position in NAMES, so 0 is "nm", 1 is "c", 2 is "o", 3
            // is "tr" and 4 is "hd". An unmatched key gives -1, and its value is skipped so the
            // reader stays in step.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    width = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    transform = AnimatableTransformParser.parse(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();

            }
        }
        // Fields missing from the JSON stay null, and hidden stays false.
        return new Repeater(name, color, width, transform, hidden);
    }
}
