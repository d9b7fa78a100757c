/*
 * Connector data tagged "ClientInfo" that carries a ClientPayload, by default a new one.
 */
package com.bramenia.android.module.hollywood_actor.connector

class ClientInfo(clientPayload: ClientPayload = ClientPayload()) : ConnectorData("ClientInfo", clientPayload)
