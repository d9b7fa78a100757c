/*
 * Wraps Retrofit's next response converter so that each converted body is validated by a strategy
 * chosen from the service method's annotations. The strategy class comes from a
 * CheckResultStrategyAnnotation placed on one of those annotation types, and a new instance is
 * made for every response. Any failure, including a missing strategy, surfaces as
 * DataIllegalException carrying the path taken from the HTTP method annotation.
 */
package unnamed;

import com.bramenia.android.metis.data.common.exception.DataIllegalException;
import com.bramenia.android.metis.network.annotations.CheckResultStrategyAnnotation;
import com.bramenia.android.metis.network.converter.CheckNetworkResultStrategy;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public class CheckResultConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // Actual parsing is delegated to the converter registered after this factory, so this
        // factory must be added before the converter that does the parsing.
        final Converter<ResponseBody, ?> responseBodyConverter = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) value -> checkResult(annotations, responseBodyConverter, type, value);
    }

    public static Object checkResult(Annotation[] annotations, Converter<ResponseBody, ?> responseBodyConverter, Type type, ResponseBody value) throws IOException {

        final String requestPath = resolveRequestPath(annotations);
        CheckNetworkResultStrategy checkStrategy = null;

        // The loop does not stop at a match, so when several annotations carry a strategy, the
        // last one wins; newInstance needs an accessible no-argument constructor.
        for (Annotation annotation : annotations) {
            final Class<? extends Annotation> annotationType = annotation.annotationType();
            if (annotationType.isAnnotationPresent(CheckResultStrategyAnnotation.class)) {
                final CheckResultStrategyAnnotation strategyAnnotation = annotationType.getAnnotation(CheckResultStrategyAnnotation.class);
                try {
                    checkStrategy = strategyAnnotation.value().newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new DataIllegalException(null, e, requestPath);
                }
            }
        }

        if (checkStrategy == null) {
            throw new DataIllegalException("method requires CheckResultStrategy!", null, requestPath);
        }

        // Errors thrown by the parser or by check are wrapped, and the original is kept as the
        // cause.
        try {
            final Object convert = responseBodyConverter.convert(value);
            return checkStrategy.check(convert, type);

        } catch (Throwable throwable) {
            throw new DataIllegalException(throwable.getMessage(), throwable, requestPath);
        }
    }


    /**
     * Returns the value of the first GET, POST, PUT or DELETE annotation found, or "unknown" when
     * there is none; checkResult uses it only to label exceptions.
     */
    public static String resolveRequestPath(Annotation[] annotations) {
        String path = "unknown";
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) {
                path = ((GET) annotation).value();
                break;
            } else if (annotation instanceof POST) {
                path = ((POST) annotation).value();
                break;
            } else if (annotation instanceof PUT) {
                path = ((PUT) annotation).value();
                break;
            } else if (annotation instanceof DELETE) {
                path = ((DELETE) annotation).value();
                break;
            }
        }
        return path;
    }

}
