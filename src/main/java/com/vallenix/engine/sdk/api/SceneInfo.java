/*
 * Both fields are mutable and public. The no-argument constructor leaves both null so they can be
 * filled one by one.
 */
package com.vallenix.engine.sdk.api;

/**
 * The scene a recording belongs to, and the request it was made for.
 */
public class SceneInfo {
    public String scene;
    public String requestId;

    public SceneInfo() {
    }

    public SceneInfo(String scene, String requestId) {
        this.scene = scene;
        this.requestId = requestId;
    }
}
