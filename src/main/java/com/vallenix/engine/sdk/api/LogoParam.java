package com.vallenix.engine.sdk.api;

/**
 * Logo settings for VideoEffectUtil.addLogo.
 */
public class LogoParam {
}
