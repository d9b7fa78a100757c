/*
 * Builds the validation catalogs for two performance events, network diagnose and network request.
 * Each config object is a function over an ActionValidator, handed to build inside
 * ActionValidator.run; it registers properties as required or as checked, and a checked property
 * can carry a filter that returns whether a string value is allowed. The category argument is
 * copied unchanged into both entries.
 */
package unnamed

import kotlin.Unit

object PerformanceEvents {
    /**
     * The list order is fixed: diagnose entry first, request entry second.
     */
    fun getEvents(category: Int): List<ValidatedEntryCatalog> {
        return listOf(ActionValidator.run {
            ValidatedEntryCatalog("/event/performance/network/diagnose", category, build(DiagnoseConfig))
        }, ActionValidator.run {
            ValidatedEntryCatalog("/event/performance/network/request", category, build(RequestConfig))
        })
    }

    /**
     * Request rules: six properties are registered as required and twenty-six through
     * addCommonPropertyCheck.
     */
    private object RequestConfig : (ActionValidator) -> Unit {
        override fun invoke(validator: ActionValidator) {
            with(validator) {
                addRequiredCommonProperty("fetchCreated")
                addRequiredCommonProperty("fetchEnd")
                addRequiredCommonProperty("fetchStart")
                addRequiredCommonProperty("method")
                addRequiredCommonProperty("requestUrl")
                addRequiredCommonProperty("statusCode")

                addCommonPropertyCheck("connectEnd")
                addCommonPropertyCheck("connectStart")
                addCommonPropertyCheck("dnsEnd")
                addCommonPropertyCheck("dnsStart")
                addCommonPropertyCheck("exception")
                // fetchType and networkType are the only request properties given a value filter;
                // the others get a check with no filter argument.
                addCommonPropertyCheck("fetchType", RequestFetchTypeFilter)
                addCommonPropertyCheck("networkType", RequestNetworkTypeFilter)
                addCommonPropertyCheck("operator")
                addCommonPropertyCheck("protocol")
                addCommonPropertyCheck("remoteIP")
                addCommonPropertyCheck("remotePort")
                addCommonPropertyCheck("requestBodyBytes")
                addCommonPropertyCheck("requestBodyTransferBytes")
                addCommonPropertyCheck("requestEnd")
                addCommonPropertyCheck("requestHeaderBytes")
                addCommonPropertyCheck("requestStart")
                addCommonPropertyCheck("responseBodyBytes")
                addCommonPropertyCheck("responseBodyTransferBytes")
                addCommonPropertyCheck("responseEnd")
                addCommonPropertyCheck("responseHeaders")
                addCommonPropertyCheck("responseHeaderBytes")
                addCommonPropertyCheck("responseStart")
                addCommonPropertyCheck("tlsEnd")
                addCommonPropertyCheck("tlsProtocol")
                addCommonPropertyCheck("tlsStart")
                addCommonPropertyCheck("tlsSuite")
            }
        }

        /**
         * Allows only the four listed fetch types; matching is exact and case-sensitive, and null
         * fails because the list holds no null.
         */
        private object RequestFetchTypeFilter : (String?) -> Boolean {
            override fun invoke(value: String?): Boolean {
                return value in listOf(
                    "load",
                    "local",
                    "push",
                    "unknown"
                )
            }
        }

        /**
         * Holds the same five values as the diagnose filter, but as a separate object, so editing
         * one list leaves the other unchanged.
         */
        private object RequestNetworkTypeFilter : (String?) -> Boolean {
            override fun invoke(value: String?): Boolean {
                return value in listOf(
                    "cellular",
                    "ethernet",
                    "offline",
                    "unknown",
                    "wifi"
                )
            }
        }
    }

    /**
     * Diagnose rules: host, ping and tracert are required; four properties are checked, and only
     * networkType is filtered.
     */
    private object DiagnoseConfig : (ActionValidator) -> Unit {
        override fun invoke(validator: ActionValidator) {
            with(validator) {
                addRequiredCommonProperty("host")
                addRequiredCommonProperty("ping")
                addRequiredCommonProperty("tracert")

                addCommonPropertyCheck("localDNS")
                addCommonPropertyCheck("localGateway")
                addCommonPropertyCheck("networkType", DiagnoseNetworkTypeFilter)
                addCommonPropertyCheck("requests")
            }
        }

        /**
         * Exact, case-sensitive match on five network types; for example "WiFi" or null returns
         * false.
         */
        private object DiagnoseNetworkTypeFilter : (String?) -> Boolean {
            override fun invoke(value: String?): Boolean {
                return value in listOf(
                    "cellular",
                    "ethernet",
                    "offline",
                    "unknown",
                    "wifi"
                )
            }
        }
    }
}
