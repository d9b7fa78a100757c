/*
 * A resource type with no fields of its own.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

class PPTResource: Resource
