/*
 * Declares a member-less annotation kept only in source, not class files.
 */
package com.vallenix.zebra.live.data.stroke;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface InnerPathComposerManager$PathComposerType {}
