/*
 * A resource that holds a single image page file.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

import unnamed.ImageResourceFile

data class ImageResource(val page: ImageResourceFile) : Resource
