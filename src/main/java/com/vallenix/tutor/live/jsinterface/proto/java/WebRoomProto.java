/*
 * Offers only nested type names. Private constructors at both levels forbid instances, so the
 * classes serve purely as namespaces around Responder.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

/**
 * Stands in for the room messages of the web container's proto (WebRoomProto), of which the project
 * names only the hittable area's responder type (HitableArea.responder). No file sets or reads a
 * responder and its values appear nowhere, so the enum lists none.
 */
public final class WebRoomProto {
    private WebRoomProto() {}

    public static final class HitableAreaProto {
        private HitableAreaProto() {}

        public enum Responder {
        }
    }
}
