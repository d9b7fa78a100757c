/*
 * Connector data tagged "UserContext" that carries the user, episode and team ids.
 */
package com.bramenia.android.module.hollywood_actor.connector

class UserContext(userContextPayload: UserContextPayload) : ConnectorData("UserContext", userContextPayload)
