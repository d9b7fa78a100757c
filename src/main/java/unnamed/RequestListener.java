/*
 * Declares two callbacks for the outcome of a load: a failure with an optional GlideException, or
 * a ready resource with its DataSource. Both receive the model, the target and the first-resource
 * flag, and both return a boolean.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import androidx.annotation.Nullable;

/** Listens to the status of a request for an external resource. */
public interface RequestListener<R> {

    boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            Target<R> target,
            boolean isFirstResource);

    boolean onResourceReady(
            R resource,
            Object model,
            Target<R> target,
            DataSource dataSource,
            boolean isFirstResource);
}
