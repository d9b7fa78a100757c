package unnamed;

import androidx.annotation.Nullable;

/** Listens to the status of a request for an external resource. */
public interface RequestListener<R> {

    /**
     * Both callbacks receive the requested model and isFirstResource; the failure exception may be
     * null.
     */
    boolean onLoadFailed(
            @Nullable LoadException e,
            Object model,
            Target2<R> target,
            boolean isFirstResource);

    boolean onResourceReady(
            R resource,
            Object model,
            Target2<R> target,
            DataSource dataSource,
            boolean isFirstResource);
}
