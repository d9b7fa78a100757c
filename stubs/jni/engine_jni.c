/*
 * Stand-in for the media engine's JNI library (libengine_jni, built for Android only and not
 * shipped), compiled for the host JVM so that EngineSdk's System.loadLibrary("engine_jni")
 * succeeds. It carries only the natives on the paths the app runs: the engine's logging
 * (com.vallenix.engine.common.Logger), app init (EngineSdk.onAppInit), the user config
 * (EngineSdk.setUserConfig), the resource downloader's set-up (FregataNative.init, which downloads
 * nothing), the live room (LiveEngine, LivePlayEngineImpl, the command client), the device check
 * (DeviceModule, DeviceEngineImpl, AudioRecording, YLPlayer), the ring player (MediaPlayerEngineImpl)
 * and the replay (ReplayEngineImpl).
 * Each log line is written as "<level> [<episode>] <tag>: <message>" to engine.log in the directory
 * given to Logger.start and handed to LogExecutor.log (the local log callback); before Logger.start
 * it goes to stderr. Telemetry (LarkV2) is dropped.
 * Nothing is drawn, heard, captured or sent over a network: every create gives a live handle (a
 * small heap record, or a global reference to the Java callback object it wraps), media calls
 * succeed, and the callbacks the Java side waits for are raised: the room's user data goes to the
 * room-server stand-in (Java, roomserver.RoomServer), which answers through the command client's
 * callback; media connected and remote video frames on the live callback; recording start/stop on
 * the device and microphone callbacks; prepared, completed and seek-complete for the players (a
 * media here lasts PLAYER_DURATION_MS, looping restarts it); the network condition is a good one.
 * Delayed callbacks run on a short-lived thread attached to the JVM. Every other native of the
 * engine is absent, so calling one fails with UnsatisfiedLinkError.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>
#include <unistd.h>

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

static JavaVM *jvm;

/* ---- handles and delayed callbacks ---- */

static jlong new_handle(void) {
    return (jlong) (intptr_t) calloc(1, 16);
}

static void free_handle(jlong h) {
    free((void *) (intptr_t) h);
}

/* A callback handle is a global reference to the Java callback object (EngineCallback.create*). */
static jlong ref_handle(JNIEnv *env, jobject callback) {
    return callback == NULL ? 0 : (jlong) (intptr_t) (*env)->NewGlobalRef(env, callback);
}

static void drop_ref_handle(JNIEnv *env, jlong h) {
    if (h != 0) (*env)->DeleteGlobalRef(env, (jobject) (intptr_t) h);
}

typedef struct {
    jobject target;          /* instance (global ref), or NULL for a static call on cls */
    jclass cls;              /* global ref */
    jmethodID method;
    jvalue args[5];
    jobject held;            /* a global ref among args, released after the call */
    int delay_ms;
    volatile int *generation; /* when set, the call is dropped if *generation moved on */
    int generation_at;
} call_t;

static void *run_call(void *p) {
    call_t *c = p;
    JNIEnv *env;
    if (c->delay_ms > 0) usleep((useconds_t) c->delay_ms * 1000);
    if ((*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL) == JNI_OK) {
        if (c->generation == NULL || *c->generation == c->generation_at) {
            if (c->target != NULL) (*env)->CallVoidMethodA(env, c->target, c->method, c->args);
            else (*env)->CallStaticVoidMethodA(env, c->cls, c->method, c->args);
            if ((*env)->ExceptionCheck(env)) {
                (*env)->ExceptionDescribe(env);
                (*env)->ExceptionClear(env);
            }
        }
        if (c->target != NULL) (*env)->DeleteGlobalRef(env, c->target);
        (*env)->DeleteGlobalRef(env, c->cls);
        if (c->held != NULL) (*env)->DeleteGlobalRef(env, c->held);
        (*jvm)->DetachCurrentThread(jvm);
    }
    free(c);
    return NULL;
}

/* Calls target.name(args) (or the static cls.name when target is NULL) on its own thread after
 * delay_ms; the method is looked up here, on the caller's thread and class loader. */
static void post_call_full(JNIEnv *env, jobject target, jclass cls, const char *name, const char *sig,
                           const jvalue *args, int nargs, int delay_ms, volatile int *generation, jobject first_arg) {
    call_t *c = calloc(1, sizeof *c);
    jclass k = target != NULL ? (*env)->GetObjectClass(env, target) : cls;
    c->method = target != NULL ? (*env)->GetMethodID(env, k, name, sig) : (*env)->GetStaticMethodID(env, k, name, sig);
    if (c->method == NULL) {
        (*env)->ExceptionClear(env);
        free(c);
        return;
    }
    c->cls = (*env)->NewGlobalRef(env, k);
    c->target = target != NULL ? (*env)->NewGlobalRef(env, target) : NULL;
    for (int i = 0; i < nargs; i++) {
        c->args[i] = args[i];
    }
    if (first_arg != NULL) c->args[0].l = c->held = (*env)->NewGlobalRef(env, first_arg);
    c->delay_ms = delay_ms;
    c->generation = generation;
    c->generation_at = generation != NULL ? *generation : 0;
    pthread_t t;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    if (pthread_create(&t, &attr, run_call, c) != 0) {
        (*env)->DeleteGlobalRef(env, c->cls);
        if (c->target != NULL) (*env)->DeleteGlobalRef(env, c->target);
        if (c->held != NULL) (*env)->DeleteGlobalRef(env, c->held);
        free(c);
    }
    pthread_attr_destroy(&attr);
}

static void post_call(JNIEnv *env, jobject target, const char *name, const char *sig, const jvalue *args, int nargs,
                      int delay_ms) {
    post_call_full(env, target, NULL, name, sig, args, nargs, delay_ms, NULL, NULL);
}

static jobject live_callback;     /* the live room's LivePlayEngineCallback (a callback handle) */

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    jvm = vm;
    return JNI_VERSION_1_6;
}

/* ---- state of the stand-in's devices, players and room connection ---- */

#define GOOD_RTT 20          /* a good network: round trip and jitter scores, no loss */
#define GOOD_JITTER 5
#define PLAYER_DURATION_MS 1000L
#define VIDEO_WIDTH 640
#define VIDEO_HEIGHT 360

static jobject device_callback;   /* the device check's YLDeviceCallback (global ref) */
static jobject mic_callback;      /* the recording's MicrophoneRecordingCallback (a callback handle) */
static jobject player_callback;   /* MediaPlayerEngineImpl's callback manager (a callback handle) */
static jobject replay_callback;   /* the replay's ReplayEngineCallback (a callback handle) */
static jboolean input_mute, output_mute, agc = JNI_TRUE;
static jint speaker_volume = 100, microphone_volume = 100;
static char source_flags[2048] = "\n";

static jlong now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (jlong) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

static void set_flag(JNIEnv *env, jstring flag) {
    char f[256];
    copy_utf(env, flag, f, sizeof f);
    pthread_mutex_lock(&lock);
    if (strlen(source_flags) + strlen(f) + 2 < sizeof source_flags) {
        strcat(source_flags, f);
        strcat(source_flags, "\n");
    }
    pthread_mutex_unlock(&lock);
}

static jboolean has_flag(JNIEnv *env, jstring flag) {
    char f[260] = "\n";
    copy_utf(env, flag, f + 1, sizeof f - 2);
    strcat(f, "\n");
    pthread_mutex_lock(&lock);
    jboolean set = strstr(source_flags, f) != NULL;
    pthread_mutex_unlock(&lock);
    return set;
}

/* Fills a condition object through its setProperties. */
static jint set_properties(JNIEnv *env, jobject condition, const char *sig, const jvalue *args) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, condition), "setProperties", sig);
    if (m == NULL) return -1;
    (*env)->CallVoidMethodA(env, condition, m, args);
    return 0;
}

static jint video_frames(JNIEnv *env, jobject callback) {
    if (callback != NULL) {
        post_call(env, callback, "onVideoFrameReceived", "(II)V", (jvalue[]) {{.i = VIDEO_WIDTH}, {.i = VIDEO_HEIGHT}}, 2, 0);
    }
    return 0;
}

static jint mic_start(JNIEnv *env, jlong callback) {
    mic_callback = (jobject) (intptr_t) callback;
    if (mic_callback != NULL) post_call(env, mic_callback, "onAudioRecordingStart", "()V", NULL, 0, 0);
    if (device_callback != NULL) post_call(env, device_callback, "onAudioRecordingStart", "()V", NULL, 0, 0);
    return 0;
}

static jint mic_stop(JNIEnv *env) {
    if (mic_callback != NULL) post_call(env, mic_callback, "onAudioRecordingStop", "()V", NULL, 0, 0);
    if (device_callback != NULL) post_call(env, device_callback, "onAudioRecordingStop", "()V", NULL, 0, 0);
    mic_callback = NULL;
    return 0;
}

static jlong device_create(JNIEnv *env, jobject callback) {
    if (device_callback != NULL) (*env)->DeleteGlobalRef(env, device_callback);
    device_callback = callback != NULL ? (*env)->NewGlobalRef(env, callback) : NULL;
    return new_handle();
}

static jlong device_destroy(JNIEnv *env) {
    if (device_callback != NULL) (*env)->DeleteGlobalRef(env, device_callback);
    device_callback = NULL;
    return 0;
}

/* ---- the room's command client: roomserver.RoomServer (Java) serves the room ---- */

typedef struct {
    char *config;        /* the CommandClientConfig's JSON: room, user, role */
    jobject callback;    /* the JNICommandClientCallback (a callback handle) */
} command_client;

static jlong command_create(JNIEnv *env, jstring config) {
    command_client *c = calloc(1, sizeof *c);
    const char *s = config != NULL ? (*env)->GetStringUTFChars(env, config, NULL) : NULL;
    c->config = strdup(s != NULL ? s : "{}");
    if (s != NULL) (*env)->ReleaseStringUTFChars(env, config, s);
    return (jlong) (intptr_t) c;
}

static void command_destroy(JNIEnv *env, jlong h) {
    command_client *c = (command_client *) (intptr_t) h;
    if (c == NULL) return;
    free(c->config);
    free(c);
}

static jclass room_server(JNIEnv *env) {
    return (*env)->FindClass(env, "roomserver/RoomServer");
}

static void command_start(JNIEnv *env, jlong h, jlong callback) {
    command_client *c = (command_client *) (intptr_t) h;
    if (c == NULL) return;
    c->callback = (jobject) (intptr_t) callback;
    jclass rs = room_server(env);
    if (rs == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, rs, "connect", "(Ljava/lang/String;Ljava/lang/Object;)V");
    if (m == NULL) return;
    (*env)->CallStaticVoidMethod(env, rs, m, (*env)->NewStringUTF(env, c->config), c->callback);
}

static void command_stop(JNIEnv *env, jlong h) {
    command_client *c = (command_client *) (intptr_t) h;
    if (c == NULL || c->callback == NULL) return;
    jclass rs = room_server(env);
    if (rs == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, rs, "leave", "(Ljava/lang/Object;)V");
    if (m == NULL) return;
    (*env)->CallStaticVoidMethod(env, rs, m, c->callback);
    c->callback = NULL;
}

static jboolean command_send(JNIEnv *env, jlong h, jbyteArray data) {
    command_client *c = (command_client *) (intptr_t) h;
    if (c == NULL || c->callback == NULL) return JNI_FALSE;
    jclass rs = room_server(env);
    if (rs == NULL) return JNI_FALSE;
    jmethodID m = (*env)->GetStaticMethodID(env, rs, "send", "(Ljava/lang/Object;[B)Z");
    if (m == NULL) return JNI_FALSE;
    return (*env)->CallStaticBooleanMethod(env, rs, m, c->callback, data);
}

/* The stand-in's clock is the server's: the offset is 0. */
static void command_sync_clock(JNIEnv *env, jlong h) {
    command_client *c = (command_client *) (intptr_t) h;
    if (c != NULL && c->callback != NULL) {
        post_call(env, c->callback, "onServerTimestampOffset", "(J)V", (jvalue[]) {{.j = 0}}, 1, 0);
    }
}

/* ---- players: a media lasts PLAYER_DURATION_MS; the position runs with the clock while playing ---- */

typedef struct {
    int used;
    jboolean playing, looping;
    jlong position, started;
    float rate;
    volatile int generation;   /* moves on at every pause, seek, restart and destroy: stale events are dropped */
} media_t;

static jlong position_of(media_t *m) {
    if (!m->playing) return m->position;
    jlong p = m->position + (jlong) ((now_ms() - m->started) * m->rate);
    if (p < PLAYER_DURATION_MS) return p;
    return m->looping ? p % PLAYER_DURATION_MS : PLAYER_DURATION_MS;
}

static int remaining_ms(media_t *m) {
    return (int) ((PLAYER_DURATION_MS - position_of(m)) / (m->rate > 0 ? m->rate : 1));
}

static void media_play(media_t *m) {
    if (m->playing) return;
    if (m->position >= PLAYER_DURATION_MS) m->position = 0;
    m->started = now_ms();
    m->playing = JNI_TRUE;
    m->generation++;
}

static void media_pause(media_t *m) {
    m->position = position_of(m);
    m->playing = JNI_FALSE;
    m->generation++;
}

static void media_seek(media_t *m, jlong pos) {
    m->position = pos < 0 ? 0 : pos > PLAYER_DURATION_MS ? PLAYER_DURATION_MS : pos;
    m->started = now_ms();
    m->generation++;
}

/* YLPlayer: events go to its static postEventFromNative(player, obj, what, arg1, arg2). */

#define YL_PREPARED 2
#define YL_COMPLETED 3

typedef struct {
    media_t media;
    jobject player;   /* global ref to the YLPlayer */
    jclass cls;       /* global ref to YLPlayer's class */
} yl_player;

static void yl_post(JNIEnv *env, yl_player *p, int what, int delay_ms) {
    post_call_full(env, NULL, p->cls, "postEventFromNative", "(Ljava/lang/Object;Ljava/lang/Object;III)V",
                   (jvalue[]) {{.l = NULL}, {.l = NULL}, {.i = what}, {.i = 0}, {.i = 0}}, 5, delay_ms, &p->media.generation,
                   p->player);
}

static jlong yl_setup(JNIEnv *env, jobject player) {
    yl_player *p = calloc(1, sizeof *p);
    p->media.used = 1;
    p->media.rate = 1;
    p->player = (*env)->NewGlobalRef(env, player);
    p->cls = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, player));
    return (jlong) (intptr_t) p;
}

static jboolean yl_prepare(JNIEnv *env, jlong core) {
    yl_player *p = (yl_player *) (intptr_t) core;
    if (p == NULL || p->player == NULL) return JNI_FALSE;
    yl_post(env, p, YL_PREPARED, 10);
    return JNI_TRUE;
}

static jboolean yl_play(JNIEnv *env, jlong core) {
    yl_player *p = (yl_player *) (intptr_t) core;
    if (p == NULL || p->player == NULL) return JNI_FALSE;
    media_play(&p->media);
    if (!p->media.looping) yl_post(env, p, YL_COMPLETED, remaining_ms(&p->media));
    return JNI_TRUE;
}

static jboolean yl_pause(jlong core) {
    yl_player *p = (yl_player *) (intptr_t) core;
    if (p == NULL) return JNI_FALSE;
    media_pause(&p->media);
    return JNI_TRUE;
}

static jboolean yl_seek(JNIEnv *env, jlong core, jlong pos) {
    yl_player *p = (yl_player *) (intptr_t) core;
    if (p == NULL || p->player == NULL) return JNI_FALSE;
    media_seek(&p->media, pos);
    if (p->media.playing && !p->media.looping) yl_post(env, p, YL_COMPLETED, remaining_ms(&p->media));
    return JNI_TRUE;
}

/* The record stays (its generation is read by pending events); only the Java references go. */
static jboolean yl_destroy(JNIEnv *env, jlong core) {
    yl_player *p = (yl_player *) (intptr_t) core;
    if (p == NULL || p->player == NULL) return JNI_FALSE;
    p->media.generation++;
    p->media.playing = JNI_FALSE;
    (*env)->DeleteGlobalRef(env, p->player);
    p->player = NULL;
    return JNI_TRUE;
}

/* MediaPlayerEngineImpl: players by id (1..MAX_PLAYERS-1); events go to the registered MediaPlayerCallback. */

#define MAX_PLAYERS 64
static media_t players[MAX_PLAYERS];

static media_t *mp_get(jint id) {
    return id > 0 && id < MAX_PLAYERS && players[id].used ? &players[id] : NULL;
}

static jint mp_new(void) {
    pthread_mutex_lock(&lock);
    jint id = -1;
    for (int i = 1; i < MAX_PLAYERS; i++) {
        if (!players[i].used) {
            players[i].used = 1;
            players[i].playing = players[i].looping = JNI_FALSE;
            players[i].position = 0;
            players[i].rate = 1;
            players[i].generation++;
            id = i;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    return id;
}

static void mp_event(JNIEnv *env, jint id, const char *name, int delay_ms, int guarded) {
    if (player_callback == NULL) return;
    post_call_full(env, player_callback, NULL, name, "(I)V", (jvalue[]) {{.i = id}}, 1, delay_ms,
                   guarded ? &players[id].generation : NULL, NULL);
}

static jint mp_prepare(JNIEnv *env) {
    jint id = mp_new();
    if (id > 0) mp_event(env, id, "onPrepared", 10, 1);
    return id;
}

/* A bell plays at once and ends after its length. */
static jint mp_ring(JNIEnv *env) {
    jint id = mp_new();
    if (id > 0) {
        media_play(&players[id]);
        mp_event(env, id, "onBellEnd", remaining_ms(&players[id]), 1);
    }
    return id;
}

static void mp_start(JNIEnv *env, jint id) {
    media_t *m = mp_get(id);
    if (m == NULL) return;
    media_play(m);
    if (!m->looping) mp_event(env, id, "onCompletion", remaining_ms(m), 1);
}

static void mp_pause(jint id) {
    media_t *m = mp_get(id);
    if (m != NULL) media_pause(m);
}

static void mp_seek(JNIEnv *env, jint id, jlong pos) {
    media_t *m = mp_get(id);
    if (m == NULL) return;
    media_seek(m, pos);
    if (m->playing && !m->looping) mp_event(env, id, "onCompletion", remaining_ms(m), 1);
    if (player_callback != NULL) {
        post_call(env, player_callback, "onSeekComplete", "(II)V", (jvalue[]) {{.i = id}, {.i = 0}}, 2, 0);
    }
}

static jint mp_destroy(jint id) {
    media_t *m = mp_get(id);
    if (m == NULL) return -1;
    m->generation++;
    m->used = 0;
    return 0;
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
    return new_handle();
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
    return new_handle();
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeCreate(JNIEnv *env, jclass cls, jstring rootDir, jlong nativeHandler) {
    return new_handle();
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeCreate(JNIEnv *env, jobject thiz, jlong nativeEngine) {
    return new_handle();
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createLivePlayCallback(JNIEnv *env, jobject thiz, jobject callback) {
    return ref_handle(env, callback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeRegisterCallback(JNIEnv *env, jobject thiz, jlong nativeLivePlayCallback) {
    live_callback = (jobject) (intptr_t) nativeLivePlayCallback;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeConnect(JNIEnv *env, jobject thiz, jobject config, jstring engineParams,
                                                                  jstring sdkVersion, jlong liveClient) {
    if (live_callback != NULL) {
        post_call(env, live_callback, "onMediaConnecting", "()V", NULL, 0, 0);
        post_call(env, live_callback, "onMediaConnected", "()V", NULL, 0, 20);
    }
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

/* LiveEngine: the shared engine; source flags are kept as set */

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeDelete(JNIEnv *env, jobject thiz, jlong engine) {
    free_handle(engine);
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeUpdateEngineParams(JNIEnv *env, jclass cls, jint engineType, jstring params) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeSetSourceFlag(JNIEnv *env, jclass cls, jstring sourceFlag) {
    set_flag(env, sourceFlag);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeGetSourceFlag(JNIEnv *env, jclass cls, jstring sourceFlag) {
    return has_flag(env, sourceFlag);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_sdk_impl_LiveEngine_nativeGetAudioEngineSourceFlag(JNIEnv *env, jclass cls, jstring sourceFlag) {
    return has_flag(env, sourceFlag);
}

/* LiveClient: the network client and its command client (the room's signalling, served by roomserver.RoomServer) */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_LiveClient_nativeDestroyLiveClient(JNIEnv *env, jobject thiz, jlong nativeLiveClient) {
    free_handle(nativeLiveClient);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_client_LiveClient_nativeCreateCommandClient(JNIEnv *env, jobject thiz, jlong nativeLiveClient, jstring commandClientConfig) {
    return command_create(env, commandClientConfig);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_LiveClient_nativeDestroyCommandClient(JNIEnv *env, jobject thiz, jlong nativeLiveClient, jlong nativeCommandClient) {
    command_destroy(env, nativeCommandClient);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_LiveClient_nativeSetIsTestEnvironment(JNIEnv *env, jobject thiz, jlong nativeLiveClient, jboolean isTestEnvironment) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_LiveClient_nativeSetOutRoomParameters(JNIEnv *env, jobject thiz, jlong nativeLiveClient, jstring outRoomJsonStr) {
}

/* JNICommandClientCallback: its handle is a global reference to the bridge object */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_client_command_JNICommandClientCallback_nativeCreate(JNIEnv *env, jobject thiz) {
    return ref_handle(env, thiz);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_command_JNICommandClientCallback_nativeDestroy(JNIEnv *env, jobject thiz, jlong nativeCommandCallback) {
    drop_ref_handle(env, nativeCommandCallback);
}

/* CommandClient: start joins the room on the room server, user data goes to it */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_command_CommandClient_nativeStart(JNIEnv *env, jobject thiz, jlong nativeClient, jlong nativeCommandCallback) {
    command_start(env, nativeClient, nativeCommandCallback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_command_CommandClient_nativeStop(JNIEnv *env, jobject thiz, jlong nativeClient) {
    command_stop(env, nativeClient);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_command_CommandClient_nativeSyncClock(JNIEnv *env, jobject thiz, jlong nativeClient) {
    command_sync_clock(env, nativeClient);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_client_command_CommandClient_nativeSendUserData(JNIEnv *env, jobject thiz, jlong nativeClient, jbyteArray data) {
    return command_send(env, nativeClient, data);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_client_command_CommandClient_nativeNetworkTypeChanged(JNIEnv *env, jobject thiz, jlong nativeClient, jint networkType) {
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_client_command_CommandClient_nativeGetCommandNetworkCondition(JNIEnv *env, jobject thiz, jlong nativeClient, jobject condition) {
    return set_properties(env, condition, "(ZI)V", (jvalue[]) {{.z = JNI_TRUE}, {.i = GOOD_RTT}});
}

/* LivePlayEngineImpl: media in the room; nothing is captured or sent, remote video reports frames */

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeDisconnect(JNIEnv *env, jobject thiz) {
    live_callback = NULL;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeSubscribeAudio(JNIEnv *env, jobject thiz, jobject bizInfo, jboolean enableRtcp) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeUnsubscribeAudio(JNIEnv *env, jobject thiz, jobject bizInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeSubscribeVideo(JNIEnv *env, jobject thiz, jobject bizInfo, jlong renderTrack, jobject videoFrameReceivedCallback) {
    return video_frames(env, live_callback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeUnsubscribeVideo(JNIEnv *env, jobject thiz, jobject bizInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStopCommunication(JNIEnv *env, jobject thiz, jint hint) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStartCommunication(JNIEnv *env, jobject thiz, jint hint, jlongArray groupMembers) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStartCameraAndPublish(JNIEnv *env, jobject thiz, jobject bizInfo, jlong captureTrack, jlong renderTrack, jboolean captureToBuffer, jobject videoFrameReceivedCallback) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStopCameraAndUnpublish(JNIEnv *env, jobject thiz, jobject bizInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStartMicAndPublish(JNIEnv *env, jobject thiz, jobject bizInfo, jlong nativeMicRecordingCallback) {
    return mic_start(env, nativeMicRecordingCallback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStopMicAndUnpublish(JNIEnv *env, jobject thiz, jobject bizInfo, jobject audioData) {
    return mic_stop(env);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStartSupervising(JNIEnv *env, jobject thiz, jobject videoTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeStopSupervising(JNIEnv *env, jobject thiz, jobject videoTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeSetStudentListInClass(JNIEnv *env, jobject thiz, jlongArray users) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStartCapture(JNIEnv *env, jobject thiz, jlong captureTrack, jlong renderTrack, jint captureType, jboolean captureToBuffer) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStopCapture(JNIEnv *env, jobject thiz, jint captureType) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStartSend(JNIEnv *env, jobject thiz, jobject videoTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStopSend(JNIEnv *env, jobject thiz, jobject videoTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStartSendToGroup(JNIEnv *env, jobject thiz, jobject videoTrackInfo, jlongArray groupMembers) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStartReceive(JNIEnv *env, jobject thiz, jobject videoTrackInfo, jlong renderTrack) {
    return video_frames(env, live_callback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeVideoStopReceive(JNIEnv *env, jobject thiz, jobject videoTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStartSend(JNIEnv *env, jobject thiz, jobject audioTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStartSendToGroup(JNIEnv *env, jobject thiz, jobject audioTrackInfo, jlongArray groupMembers) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStopSend(JNIEnv *env, jobject thiz, jobject audioTrackInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStartRecording(JNIEnv *env, jobject thiz, jobject audioTrackInfo, jlong nativeMicRecordingCallback, jlongArray groupMembers) {
    return mic_start(env, nativeMicRecordingCallback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStartRecordAndSend(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStopRecordAndSend(JNIEnv *env, jobject thiz, jobject audioData) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStopRecording(JNIEnv *env, jobject thiz, jobject audioTrackInfo) {
    return mic_stop(env);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStartReceive(JNIEnv *env, jobject thiz, jobject audioTrackInfo, jboolean enableRtcp) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeAudioStopReceive(JNIEnv *env, jobject thiz, jobject audioTrackInfo) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeNetworkTypeChanged(JNIEnv *env, jobject thiz, jint networkType) {
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeGetSenderMediaNetworkCondition(JNIEnv *env, jobject thiz, jobject info) {
    return set_properties(env, info, "(ZZIII)V", (jvalue[]) {{.z = JNI_TRUE}, {.z = JNI_FALSE}, {.i = GOOD_RTT}, {.i = GOOD_JITTER}, {.i = 0}});
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeGetMediaNetworkCondition(JNIEnv *env, jobject thiz, jobject info) {
    return set_properties(env, info, "(ZZIII)V", (jvalue[]) {{.z = JNI_TRUE}, {.z = JNI_FALSE}, {.i = GOOD_RTT}, {.i = GOOD_JITTER}, {.i = 0}});
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeRegisterRemoteVadCallback(JNIEnv *env, jobject thiz, jlong userId, jlong callback) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeUnregisterRemoteVadCallback(JNIEnv *env, jobject thiz, jlong userId) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeGetRemoteVadStatus(JNIEnv *env, jobject thiz, jlong userId) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeSetRxVoiceAdjustParameters(JNIEnv *env, jobject thiz, jint mode, jint roomSize) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_LivePlayEngineImpl_nativeSwitchGroupServer(JNIEnv *env, jobject thiz) {
    return 0;
}

/* DeviceEngineImpl: the room's audio device; levels are 0 (nothing heard) */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeCreate(JNIEnv *env, jobject thiz, jlong nativeLiveEngine) {
    return new_handle();
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeVolumeChanged(JNIEnv *env, jobject thiz, jint streamtype, jint volume) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeHeadSetChanged(JNIEnv *env, jobject thiz, jboolean connected) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeStartRecordingMicrophone(JNIEnv *env, jobject thiz, jlong callback, jboolean enableLocalAudioEffects) {
    return mic_start(env, callback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeStartRecordingMicrophoneTimeout(JNIEnv *env, jobject thiz, jlong callback, jint needcheckSignal) {
    return mic_start(env, callback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeStartRecordingMicrophoneWithSpeakerData(JNIEnv *env, jobject thiz, jlong callback) {
    return mic_start(env, callback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeStopRecordingMicrophone(JNIEnv *env, jobject thiz, jobject recordingMicrophoneInfo) {
    return mic_stop(env);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeSetInputMute(JNIEnv *env, jobject thiz, jboolean mute) {
    input_mute = mute;
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetInputMute(JNIEnv *env, jobject thiz) {
    return input_mute;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeSetOutputMute(JNIEnv *env, jobject thiz, jboolean mute) {
    output_mute = mute;
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetOutputMute(JNIEnv *env, jobject thiz) {
    return output_mute;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeSetSpeakerVolume(JNIEnv *env, jobject thiz, jint volume) {
    speaker_volume = volume;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeSetMicrophoneVolume(JNIEnv *env, jobject thiz, jint volume) {
    microphone_volume = volume;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetSpeakerVolume(JNIEnv *env, jobject thiz) {
    return speaker_volume;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetMicrophoneVolume(JNIEnv *env, jobject thiz) {
    return microphone_volume;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetSpeechInputLevel(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetSpeechOutputLevel(JNIEnv *env, jobject thiz, jint index) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetRecordInfoAndReset(JNIEnv *env, jobject thiz, jobject recordingInfo) {
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeGetAgcStatus(JNIEnv *env, jobject thiz) {
    return agc;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeSetAgcStatus(JNIEnv *env, jobject thiz, jboolean enable) {
    agc = enable;
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeIsRecording(JNIEnv *env, jobject thiz) {
    return mic_callback != NULL;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeSetAudioParamSavePath(JNIEnv *env, jobject thiz, jstring absolutePath) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeRestartPlayoutIfneeded(JNIEnv *env, jobject thiz, jint delay, jboolean firstRestart) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_DeviceEngineImpl_nativeRestartRecordIfneeded(JNIEnv *env, jobject thiz, jint delay, jboolean firstRestart) {
    return 0;
}

/* DeviceModule: the device check's device; recording start/stop reach its YLDeviceCallback */

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeSetInputMute(JNIEnv *env, jobject thiz, jboolean mute) {
    input_mute = mute;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeSetOutputMute(JNIEnv *env, jobject thiz, jboolean mute) {
    output_mute = mute;
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeIsRecording(JNIEnv *env, jobject thiz) {
    return mic_callback != NULL;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeSetSpeakerVolume(JNIEnv *env, jobject thiz, jint volume) {
    speaker_volume = volume;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetSpeakerVolume(JNIEnv *env, jobject thiz) {
    return speaker_volume;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeSetMicrophoneVolume(JNIEnv *env, jobject thiz, jint volume) {
    microphone_volume = volume;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetMicrophoneVolume(JNIEnv *env, jobject thiz) {
    return microphone_volume;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeStartRecordingMicrophone(JNIEnv *env, jobject thiz, jlong callbackHandle, jboolean enableAEC) {
    return mic_start(env, callbackHandle);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeStartRecordingMicrophoneTimeout(JNIEnv *env, jobject thiz, jlong callbackHandle, jint drop) {
    return mic_start(env, callbackHandle);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeStopRecordingMicrophone(JNIEnv *env, jobject thiz, jobject result) {
    return mic_stop(env);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeRestartRecordIfneeded(JNIEnv *env, jobject thiz, jint audioRecordSource, jboolean needCheck) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeRestartPlayoutIfneeded(JNIEnv *env, jobject thiz, jint audioStreamType, jboolean needCheck) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeHeadSetChanged(JNIEnv *env, jobject thiz, jboolean plugin) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeVolumeChanged(JNIEnv *env, jobject thiz, jint keyCode, jint volume) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetRecordInfoAndReset(JNIEnv *env, jobject thiz, jobject result) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetSpeechOutputLevel(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetSpeechInputLevel(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetOutputMute(JNIEnv *env, jobject thiz) {
    return output_mute;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeGetInputMute(JNIEnv *env, jobject thiz) {
    return input_mute;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeCreate(JNIEnv *env, jobject thiz, jint loginUid, jstring engineParams, jstring version, jobject callback) {
    return device_create(env, callback);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_device_DeviceModule_nativeDestroy(JNIEnv *env, jobject thiz) {
    return device_destroy(env);
}

/* AudioRecording: the device's microphone pipeline */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeDestroy(JNIEnv *env, jclass cls, jlong nativeHandler) {
    free_handle(nativeHandler);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeGetAecProcessLatencyMs(JNIEnv *env, jobject thiz, jlong nativeHandler) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeGetAudioRecordingLevel(JNIEnv *env, jobject thiz, jlong nativeHandler) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeStartMicrophoneDevice(JNIEnv *env, jobject thiz, jboolean enableRecord, jboolean enableAec, jlong nativeHandler) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeStopMicrophoneDevice(JNIEnv *env, jobject thiz, jlong nativeHandler) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeUpdateMicrophoneSceneInfo(JNIEnv *env, jobject thiz, jstring sceneInfo, jstring sceneInfo2, jlong nativeHandler) {
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeStartMicrophoneRecording(JNIEnv *env, jobject thiz, jlong pipeline, jlong filenames, jint pipelineType, jint effectOptions, jint sampleRate, jint vadTimeOutMs, jint bitRate, jlong nativeHandler) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeStopMicrophoneRecording(JNIEnv *env, jobject thiz, jobject recordingInfo, jlong nativeHandler) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_AudioRecording_nativeResetMicrophoneRecording(JNIEnv *env, jobject thiz, jobject recordInfo, jlong nativeHandler) {
    return 0;
}

/* NativeRenderTrack / NativeVideoTrackSource: render and capture tracks; frames are dropped */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_render_NativeRenderTrack_create(JNIEnv *env, jobject thiz) {
    return new_handle();
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_render_NativeRenderTrack_destroy(JNIEnv *env, jobject thiz, jlong nativeRenderTrack) {
    free_handle(nativeRenderTrack);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_camera_NativeVideoTrackSource_create(JNIEnv *env, jobject thiz) {
    return new_handle();
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_camera_NativeVideoTrackSource_onCapturedFrame(JNIEnv *env, jobject thiz, jlong source, jbyteArray buffer, jint width, jint height, jlong time, jint len, jlong renderTime) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_camera_NativeVideoTrackSource_destroy(JNIEnv *env, jobject thiz, jlong source) {
    free_handle(source);
}

/* EngineCallback: the callback handles of the paths above */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createReplayCallback(JNIEnv *env, jobject thiz, jobject callback) {
    return ref_handle(env, callback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_destroyReplayCallback(JNIEnv *env, jobject thiz, jlong replayCallback) {
    drop_ref_handle(env, replayCallback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_destroyLivePlayCallback(JNIEnv *env, jobject thiz, jlong livePlayCallback) {
    if ((jobject) (intptr_t) livePlayCallback == live_callback) live_callback = NULL;
    drop_ref_handle(env, livePlayCallback);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createMicRecordingCallback(JNIEnv *env, jobject thiz, jobject callback) {
    return ref_handle(env, callback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_destroyMicRecordingCallback(JNIEnv *env, jobject thiz, jlong micRecordingCallback) {
    drop_ref_handle(env, micRecordingCallback);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createVadStatsCallback(JNIEnv *env, jobject thiz, jobject callback) {
    return ref_handle(env, callback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_destroyVadStatsCallback(JNIEnv *env, jobject thiz, jlong callback) {
    drop_ref_handle(env, callback);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createMicRecordingCallbackFromAudioRecording(JNIEnv *env, jobject thiz, jobject callback) {
    return ref_handle(env, callback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_destroyMicRecordingCallbackFromAudioRecording(JNIEnv *env, jobject thiz, jlong nativeHandler) {
    drop_ref_handle(env, nativeHandler);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_createMediaPlayerCallback(JNIEnv *env, jobject thiz, jobject callback, jobject firstFrameCallback) {
    return ref_handle(env, callback);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_EngineCallback_destroyMediaPlayerCallback(JNIEnv *env, jobject thiz, jlong MediaPlayerCallback) {
    if ((jobject) (intptr_t) MediaPlayerCallback == player_callback) player_callback = NULL;
    drop_ref_handle(env, MediaPlayerCallback);
}

/* YLPlayer: the device check's speaker test and the countdown sound */

JNIEXPORT void JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeGlobalInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetup(JNIEnv *env, jobject thiz, jobject playerCore) {
    return yl_setup(env, thiz);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativePrepare(JNIEnv *env, jobject thiz, jlong playerCore, jobject options) {
    return yl_prepare(env, playerCore);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetDataSources(JNIEnv *env, jobject thiz, jlong playerCore, jobjectArray dataSources, jboolean jump) {
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativePlay(JNIEnv *env, jobject thiz, jlong playerCore) {
    return yl_play(env, playerCore);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativePause(JNIEnv *env, jobject thiz, jlong playerCore) {
    return yl_pause(playerCore);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeDestroy(JNIEnv *env, jobject thiz, jlong playerCore) {
    return yl_destroy(env, playerCore);
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeGetDuration(JNIEnv *env, jobject thiz, jlong playerCore) {
    return PLAYER_DURATION_MS;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeGetCurrentPosition(JNIEnv *env, jobject thiz, jlong playerCore) {
    return position_of(&((yl_player *) (intptr_t) playerCore)->media);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSeekTo(JNIEnv *env, jobject thiz, jlong playerCore, jlong pos) {
    return yl_seek(env, playerCore, pos);
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetLooping(JNIEnv *env, jobject thiz, jlong playerCore, jboolean loop) {
    ((yl_player *) (intptr_t) playerCore)->media.looping = loop;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetVolume(JNIEnv *env, jobject thiz, jlong playerCore, jfloat left, jfloat right) {
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetTextureRender(JNIEnv *env, jobject thiz, jlong playerCore, jobject render) {
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetRenderTrack(JNIEnv *env, jobject thiz, jlong playerCore, jlong track) {
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetMute(JNIEnv *env, jobject thiz, jlong playerCore, jboolean mute) {
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetPlayRate(JNIEnv *env, jobject thiz, jlong playerCore, jfloat rate) {
    ((yl_player *) (intptr_t) playerCore)->media.rate = rate;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetApplicationContext(JNIEnv *env, jclass cls, jobject context) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_playerv2_YLPlayer_nativeSetConnectivityManager(JNIEnv *env, jclass cls, jobject manager) {
}

/* MediaPlayerEngineImpl: the ring player and in-room media players, by player id */

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeCreate(JNIEnv *env, jobject thiz, jlong nativeLiveEngine) {
    return new_handle();
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeCreatePlayerFactory(JNIEnv *env, jobject thiz) {
    return new_handle();
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeDestroyPlayerFactory(JNIEnv *env, jobject thiz, jlong nativeFactory) {
    free_handle(nativeFactory);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeDestroyBell(JNIEnv *env, jobject thiz, jint playerContext, jlong nativePlayerEngine) {
    return mp_destroy(playerContext);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeRegisterCallback(JNIEnv *env, jobject thiz, jlong callback, jlong nativePlayerEngine) {
    player_callback = (jobject) (intptr_t) callback;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativePrepareAsync(JNIEnv *env, jobject thiz, jstring mediaId, jobjectArray headers, jstring referer, jlong nativeFactory, jobject surfaceTextureHelper, jlong targetAudioRenderSampleRate, jlong nativeRenderTrack, jboolean sendOut, jboolean enableAudio, jboolean enableVideo, jboolean fasterMode, jlong nativeAudioVideoEngine, jobject videoTrackInfo) {
    return mp_prepare(env);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeRingBell(JNIEnv *env, jobject thiz, jstring mediaId, jdouble gainL, jdouble gainR, jlong nativePlayerEngine) {
    return mp_ring(env);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeStart(JNIEnv *env, jobject thiz, jint playerContext, jlong nativePlayerEngine) {
    mp_start(env, playerContext);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativePause(JNIEnv *env, jobject thiz, jint playerContext, jlong nativePlayerEngine) {
    mp_pause(playerContext);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeSeekTo(JNIEnv *env, jobject thiz, jint playerContext, jlong position, jlong seekMode, jlong nativePlayerEngine) {
    mp_seek(env, playerContext, position);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeSetLooping(JNIEnv *env, jobject thiz, jint playerContext, jboolean looping, jlong nativePlayerEngine) {
    if (mp_get(playerContext)) mp_get(playerContext)->looping = looping;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeDestroy(JNIEnv *env, jobject thiz, jint playerContext, jlong nativePlayerEngine) {
    mp_destroy(playerContext);
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeSetVolume(JNIEnv *env, jobject thiz, jint playerContext, jdouble left, jdouble right, jlong nativePlayerEngine) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeSetSpeed(JNIEnv *env, jobject thiz, jint playerContext, jdouble speed, jlong nativePlayerEngine) {
    if (mp_get(playerContext)) mp_get(playerContext)->rate = (float) speed;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeGetDurationMs(JNIEnv *env, jobject thiz, jint playerContext, jlong nativePlayerEngine) {
    return mp_get(playerContext) ? PLAYER_DURATION_MS : -1;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_MediaPlayerEngineImpl_nativeGetCurrentPositionMs(JNIEnv *env, jobject thiz, jint playerContext, jlong nativePlayerEngine) {
    return mp_get(playerContext) ? position_of(mp_get(playerContext)) : -1;
}

/* ReplayEngineImpl: the replay's media; the packets' pacing, positions and chat are the Java side's (ReplayPacketPlayer) */

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeAudioStartPlay(JNIEnv *env, jobject thiz, jint uid, jboolean enable) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeAudioStopPlay(JNIEnv *env, jobject thiz, jint uid) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeCloseMedia(JNIEnv *env, jobject thiz) {
    replay_callback = NULL;
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeConfirmReset(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeCreate(JNIEnv *env, jobject thiz, jlong liveEngineAddr, jboolean isLiveReplay) {
    return new_handle();
}

JNIEXPORT jlong JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeDestroy(JNIEnv *env, jobject thiz, jlong nativeReplayEngine) {
    free_handle(nativeReplayEngine);
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeOpenReplayMedia(JNIEnv *env, jobject thiz, jlong nativeClient, jstring sdkVersion, jstring streamUrl) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativePause(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativePlay(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeReceivePacket(JNIEnv *env, jobject thiz, jbyteArray data, jboolean hostData, jboolean hasData) {
}

JNIEXPORT void JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeRegisterCallback(JNIEnv *env, jobject thiz, jlong nativeCallback) {
    replay_callback = (jobject) (intptr_t) nativeCallback;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeRequestReset(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeSetPlaySpeed(JNIEnv *env, jobject thiz, jfloat speed) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeSetReplayVoiceAdjustParameters(JNIEnv *env, jobject thiz, jint type, jint value) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeSetStreamInfo(JNIEnv *env, jobject thiz, jbyteArray streamInfo) {
    return 0;
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeVideoStartPlay(JNIEnv *env, jobject thiz, jint uid, jint streamType, jlong nativeTrack) {
    return video_frames(env, replay_callback);
}

JNIEXPORT jint JNICALL
Java_com_vallenix_engine_sdk_impl_ReplayEngineImpl_nativeVideoStopPlay(JNIEnv *env, jobject thiz, jint uid, jint streamType) {
    return 0;
}

