/*
 * Stand-in for the media engine's JNI library (libengine_jni, built for Android only and not
 * shipped), compiled for the host JVM so that EngineSdk's System.loadLibrary("engine_jni")
 * succeeds. It carries only the natives on the paths the app runs: the engine's logging
 * (com.vallenix.engine.common.Logger), app init (EngineSdk.onAppInit), the user config
 * (EngineSdk.setUserConfig), the resource downloader's set-up (FregataNative.init, which downloads
 * nothing) and entering/leaving a live room (EngineSdk.enterLiveRoom/leaveLiveRoom).
 * Each log line is written as "<level> [<episode>] <tag>: <message>" to engine.log in the directory
 * given to Logger.start and handed to LogExecutor.log (the local log callback); before Logger.start
 * it goes to stderr. Telemetry (LarkV2) is dropped. No native object is ever created: every create
 * returns handle 0, which the Java side treats as "no native engine/client" (its calls then return
 * -1 without reaching native code). Connecting to a room succeeds, so EngineManager raises
 * onEnterRoom(true) on the room's LivePlayEngineCallback; no media, command or radio events follow.
 * Every other native of the engine is absent, so calling one fails with UnsatisfiedLinkError.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jobject log_executor;          /* global ref to the LogExecutor given to nativeStartLog */
static jmethodID log_executor_log;    /* LogExecutor.log(String) */
static FILE *log_file;
static char sdk_version[64];
static char episode[160];

static const char *level_name(jint level) {
    switch (level) {
        case 1: return "E";
        case 2: return "W";
        case 3: return "I";
        default: return "D";
    }
}

static void copy_utf(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = '\0';
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL) return;
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_common_Logger_nativeSetSdkVersion(JNIEnv *env, jclass cls, jstring version) {
    pthread_mutex_lock(&lock);
    copy_utf(env, version, sdk_version, sizeof sdk_version);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_common_Logger_nativeAddEpisodeId(JNIEnv *env, jclass cls, jstring name, jlong id) {
    char n[96];
    copy_utf(env, name, n, sizeof n);
    pthread_mutex_lock(&lock);
    snprintf(episode, sizeof episode, "%s:%lld", n, (long long) id);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_common_Logger_nativeRemoveEpisodeId(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    episode[0] = '\0';
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_common_Logger_nativeStartLog(JNIEnv *env, jclass cls, jobject executor, jstring path) {
    char dir[1024], file[1100];
    copy_utf(env, path, dir, sizeof dir);
    pthread_mutex_lock(&lock);
    if (log_executor != NULL) (*env)->DeleteGlobalRef(env, log_executor);
    log_executor = NULL;
    log_executor_log = NULL;
    if (executor != NULL) {
        jclass c = (*env)->GetObjectClass(env, executor);
        log_executor_log = (*env)->GetMethodID(env, c, "log", "(Ljava/lang/String;)V");
        if (log_executor_log != NULL) log_executor = (*env)->NewGlobalRef(env, executor);
        else (*env)->ExceptionClear(env);
    }
    if (log_file != NULL) fclose(log_file);
    log_file = NULL;
    if (dir[0] != '\0') {
        mkdir(dir, 0755);
        snprintf(file, sizeof file, "%s/engine.log", dir);
        log_file = fopen(file, "a");
    }
    if (log_file != NULL) {
        fprintf(log_file, "I [] Logger: log started, sdk %s\n", sdk_version);
        fflush(log_file);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_common_Logger_nativeLogMessage(JNIEnv *env, jclass cls, jint level, jstring tag, jstring message) {
    char t[128], m[4096], line[4400];
    copy_utf(env, tag, t, sizeof t);
    copy_utf(env, message, m, sizeof m);
    pthread_mutex_lock(&lock);
    snprintf(line, sizeof line, "%s [%s] %s: %s", level_name(level), episode, t, m);
    FILE *out = log_file != NULL ? log_file : stderr;
    fprintf(out, "%s\n", line);
    fflush(out);
    jobject executor = log_executor != NULL ? (*env)->NewLocalRef(env, log_executor) : NULL;
    jmethodID log = log_executor_log;
    pthread_mutex_unlock(&lock);
    if (executor != NULL) {
        jstring s = (*env)->NewStringUTF(env, line);
        if (s != NULL) {
            (*env)->CallVoidMethod(env, executor, log, s);
            (*env)->DeleteLocalRef(env, s);
        }
        (*env)->ExceptionClear(env);
        (*env)->DeleteLocalRef(env, executor);
    }
}

/* EngineSdk.onAppInit -> EngineManager.registerAppContext */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LarkV2Impl_nativeInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeSetAndroidObjects(JNIEnv *env, jclass cls, jobject context,
                                                                     jboolean checkJniException, jboolean setAndroidObjects) {
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_client_LiveClient_nativeCreateLiveClient(JNIEnv *env, jobject thiz, jobject config) {
    return 0;
}

/* EngineSdk.setUserConfig / enterLiveRoom: telemetry (LarkV2) is dropped */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_common_util_LarkV2HeaderNativeBuilder_createHeader(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_common_util_LarkV2ValueEntryNativeBuilder_createValueEntry(JNIEnv *env, jclass cls, jstring url) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LarkV2Impl_nativeUpdateConfig(JNIEnv *env, jclass cls, jobject config) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LarkV2Impl_nativeUpdateHeader(JNIEnv *env, jclass cls, jlong entry, jint category) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LarkV2Impl_nativeUpdateCommonState(JNIEnv *env, jclass cls, jlong entry, jint category) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LarkV2Impl_nativePostValueEntry(JNIEnv *env, jclass cls, jlong entry, jint category) {
}

/* EngineSdk.enterLiveRoom -> engine parameters -> LivePlayEngineImpl.connect -> onEnterRoom */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeCreate(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeCreate(JNIEnv *env, jclass cls, jstring rootDir, jlong nativeHandler) {
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeCreate(JNIEnv *env, jobject thiz, jlong nativeEngine) {
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createLivePlayCallback(JNIEnv *env, jobject thiz, jobject callback) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeRegisterCallback(JNIEnv *env, jobject thiz, jlong nativeLivePlayCallback) {
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeConnect(JNIEnv *env, jobject thiz, jobject config, jstring engineParams,
                                                                  jstring sdkVersion, jlong liveClient) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeDumpManagerInit(JNIEnv *env, jclass cls, jlong engine, jstring parag,
                                                                  jstring childParag, jstring prefix, jboolean isHourRoll, jlong client) {
}

/* EngineSdk.onAppInit(context, logger, downloadConfig, callback) -> FregataNative.init: the engine's
 * resource downloader. Nothing is ever downloaded here: the config, strategy and callbacks are
 * taken and not kept, so no download callback is ever raised. */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_init(JNIEnv *env, jclass cls, jobject config) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_setDownloadStrategy(JNIEnv *env, jclass cls, jobject strategy) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_setDownloadCallback(JNIEnv *env, jclass cls, jobject callback) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_setDownloadStatisticCallback(JNIEnv *env, jclass cls) {
}

/* EngineManager.setUserConfig hands the downloader the request parameters, cookie and host: taken, not kept. */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_updateParameter(JNIEnv *env, jclass cls, jstring parameter) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_updateCookie(JNIEnv *env, jclass cls, jstring cookie) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_setTest(JNIEnv *env, jclass cls, jboolean isTest) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_FregataNative_setHost(JNIEnv *env, jclass cls, jstring hostType) {
}
