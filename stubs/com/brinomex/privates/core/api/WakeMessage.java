// Stand-in for the push SDK's WakeMessage (not the library): an event the SDK reports to MTCommonReceiver; the app only logs it.
package com.brinomex.privates.core.api;

public class WakeMessage {
}
