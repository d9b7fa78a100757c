package unnamed

import androidx.lifecycle.m
import androidx.lifecycle.q

class KeyedLiveDataStore : q() {

    /**
     * Entries are keyed by string; putting an existing key replaces its earlier entry.
     */
    val entries = mutableMapOf<String, m>()

}
