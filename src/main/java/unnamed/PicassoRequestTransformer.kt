/*
 * Appends a UriTransformation built from the request's uri, using reflection to write the
 * request's transformations field when that field exists and is a List.
 */
package unnamed

import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.Transformation
import java.lang.reflect.Field

class PicassoRequestTransformer : Picasso.RequestTransformer {

    override fun transformRequest(request: Request): Request {
        var tf: Field? = null
        try {
            tf = request.javaClass.getDeclaredField("transformations")
        } catch (ignore: NoSuchFieldException) {
            // ignore
        }

        // If the field is missing or is not a List, the request is returned unchanged.
        if (tf != null && List::class.java.isAssignableFrom(tf.type)) {
            tf.isAccessible = true

            // Builds a new list that keeps the earlier transformations first and puts the uri
            // transformation last.
            val list: MutableList<Transformation> = ArrayList()
            val original = request.transformations
            if (original != null) {
                list.addAll(original)
            }
            list.add(UriTransformation(request.uri))
            tf[request] = list
        }
        return request
    }
}
