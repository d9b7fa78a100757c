/*
 * Adds nothing to StrokeViewModel, but its distinct class gets its own activity-scoped instance.
 */
package com.vallenix.zebra.live.module.stroke

class StrokeLiveViewModel : StrokeViewModel() {

}
