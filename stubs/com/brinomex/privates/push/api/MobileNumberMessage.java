// Stand-in for the push SDK's MobileNumberMessage (not the library): an event the SDK reports to MTCommonReceiver; the app only logs it.
package com.brinomex.privates.push.api;

public class MobileNumberMessage {
}
