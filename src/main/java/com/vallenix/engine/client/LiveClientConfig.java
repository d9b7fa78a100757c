/*
 * Bundles what the native live client is given: one HttpExecutor wrapping the passed
 * NetworkRequestGenerator, one CacheExecutor and the test-environment flag. All three are fixed at
 * construction, so every getter returns the same instance each time.
 */
package com.vallenix.engine.client;

import com.vallenix.engine.client.executor.CacheExecutor;
import com.vallenix.engine.client.executor.HttpExecutor;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

/**
 * What the native live client gets to reach Java: the HTTP and cache executors it calls back.
 */
public class LiveClientConfig {
    private final HttpExecutor httpExecutor;
    /**
     * Created together with the config, so each config owns a cache executor of its own.
     */
    private final CacheExecutor cacheExecutor = new CacheExecutor();
    private final boolean isTestEnvironment;

    public LiveClientConfig(NetworkRequestGenerator generator, boolean isTestEnvironment) {
        this.httpExecutor = new HttpExecutor(generator);
        this.isTestEnvironment = isTestEnvironment;
    }

    public HttpExecutor getHttpExecutor() {
        return httpExecutor;
    }

    public CacheExecutor getCacheExecutor() {
        return cacheExecutor;
    }

    public boolean isTestEnvironment() {
        return isTestEnvironment;
    }
}
