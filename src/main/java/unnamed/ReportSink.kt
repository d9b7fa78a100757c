package unnamed

import android.content.Context

/**
 * The QueryBuilder that FrogLoggerProvider.createLogger hands out: every call goes to the wrapped
 * tracker (EventTracker), which turns it into a Frog record.
 */
class ReportSink(
    private val context: Context,
    private val tracker: QueryBuilder
) : QueryBuilder by tracker
