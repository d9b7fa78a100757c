package unnamed

/** Share targets as the web pages name them (ShareBridge maps them to [ShareChannel]). */
enum class AppShortName { QQ, QZONE, WECHAT, MOMENTS, WEIBO }
