package unnamed

import com.bramenia.android.leo.service.api.ServiceImpl

/** The live room's logger as a service (LiveEngineManager looks it up through ServiceLocator). */
@ServiceImpl
class LiveLogger : ReplayLogger by RateLimitedLogger.forTag("liveEngine")
