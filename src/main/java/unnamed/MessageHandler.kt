package unnamed

/**
 * What a web plugin hands its messages to (WebHittableAreaPlugin keeps a default one); no file of the
 * project calls a member on it.
 */
interface MessageHandler
