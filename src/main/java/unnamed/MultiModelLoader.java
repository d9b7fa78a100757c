/*
 * Combines several Glide model loaders into one. A model is handled if any loader handles it, and
 * loading tries each matching loader's fetcher in turn until one returns data. MultiFetcher walks
 * its fetcher list by index and moves on after a failure or null data; when the last fetcher
 * fails, it reports a GlideException. Failures go into a list borrowed from the shared pool, which
 * cleanup returns.
 */
package unnamed;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {

	public final List<ModelLoader<Model, Data>> loaders;
	public final Pool<List<Throwable>> exceptionPool;

	public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> loaders, @NonNull Pool<List<Throwable>> exceptionPool) {
		this.loaders = loaders;
		this.exceptionPool = exceptionPool;
	}

	@Override
	public boolean handles(@NonNull Model model) {
		for (ModelLoader<Model, Data> loader : loaders) {
			if (loader.handles(model)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
		// Each handling loader that returns load data adds its fetcher, and the key is overwritten
		// each time, so the source key of the last such loader is used.
		Key key = null;
		int size = loaders.size();
		List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			ModelLoader<Model, Data> loader = loaders.get(i);
			if (loader.handles(model)) {
				LoadData<Data> result = loader.buildLoadData(model, width, height, options);
				if (result != null) {
					key = result.sourceKey;
					fetchers.add(result.fetcher);
				}
			}
		}
		// Returns null when no loader produced load data.
		return !fetchers.isEmpty() && key != null ? new ModelLoader.LoadData<>(key, new MultiFetcher<>(fetchers, exceptionPool)) : null;
	}

	@Override
	public String toString() {
		return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(loaders.toArray()) + '}';
	}

	public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {

		public final List<DataFetcher<Data>> fetchers;
		public final Pool<List<Throwable>> exceptionPool;

		public int index;
		public Priority priority;
		public DataCallback<? super Data> callback;
		@Nullable
		public List<Throwable> exceptions;
		public boolean cancelled;

		public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pool<List<Throwable>> exceptionPool) {
			this.exceptionPool = exceptionPool;
			// An empty list is rejected, because getDataClass and getDataSource read the first
			// fetcher.
			Preconditions.checkNotEmpty(fetchers);
			this.fetchers = fetchers;
			index = 0;
		}

		@Override
		public void cleanup() {
			if (exceptions != null) {
				exceptionPool.release(exceptions);
			}
			exceptions = null;
			for (DataFetcher<Data> fetcher : fetchers) {
				fetcher.cleanup();
			}
		}

		@Override
		public void onLoadFailed(@NonNull Exception e) {
			// exceptions is set by loadData, so a failure reported before loading started fails
			// this null check.
			Preconditions.checkNotNull(exceptions).add(e);
			tryNextFetcher();
		}

		@Override
		public void cancel() {
			cancelled = true;
			for (DataFetcher<Data> fetcher : fetchers) {
				fetcher.cancel();
			}
		}

		@Override
		public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
			this.priority = priority;
			this.callback = callback;
			this.exceptions = exceptionPool.acquire();
			fetchers.get(index).loadData(priority, this);
			// If cancel was called while the fetcher was starting, cancelling again reaches that
			// fetcher now that it has started.
			if (cancelled) {
				cancel();
			}
		}

		@Override
		public void onDataReady(@Nullable Data data) {
			if (data != null) {
				callback.onDataReady(data);
			} else {
				tryNextFetcher();
			}
		}

		@NonNull
		@Override
		public Class<Data> getDataClass() {
			// Reports the first fetcher's class and source, whichever fetcher actually supplies
			// the data.
			return fetchers.get(0).getDataClass();
		}

		@NonNull
		@Override
		public DataSource getDataSource() {
			return fetchers.get(0).getDataSource();
		}

		public final void tryNextFetcher() {
			if (cancelled) {
				return;
			}
			if (index < fetchers.size() - 1) {
				index += 1;
				loadData(priority, callback);
			} else {
				Preconditions.checkNotNull(exceptions);
				// The list is copied because cleanup hands the original back to the pool.
				callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
			}
		}
	}
}
