/*
 * Stand-in for the game's native library "game" (the cocos2d-x engine and its Lua script are not
 * part of this project). Each native method of MainActivity logs what the script would have been
 * handed, through android.util.Log under the tag "game".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void logToGame(JNIEnv *env, const char *function, const char *target, jstring arg)
{
    const char *text = arg != NULL ? (*env)->GetStringUTFChars(env, arg, NULL) : "";
    size_t size = strlen(function) + strlen(target) + strlen(text) + 3;
    char *message = malloc(size);
    snprintf(message, size, "%s%s%s%s%s", function, *target ? " " : "", target, arg != NULL ? " " : "", text);
    jclass logClass = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, logClass, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, logClass, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, message));
    free(message);
    if (arg != NULL) {
        (*env)->ReleaseStringUTFChars(env, arg, text);
    }
}

static void logFunction(JNIEnv *env, const char *function, jstring func, jstring arg)
{
    const char *name = (*env)->GetStringUTFChars(env, func, NULL);
    logToGame(env, function, name, arg);
    (*env)->ReleaseStringUTFChars(env, func, name);
}

static void logHandler(JNIEnv *env, const char *function, jint handler, jstring arg)
{
    char target[16];
    snprintf(target, sizeof target, "%d", (int) handler);
    logToGame(env, function, target, arg);
}

JNIEXPORT void JNICALL Java_com_evrarel_sanguotang_MainActivity_nativeExecuteGlobalFunctionWithString(JNIEnv *env, jclass clazz, jstring func, jstring arg1)
{
    logFunction(env, "nativeExecuteGlobalFunctionWithString", func, arg1);
}

JNIEXPORT void JNICALL Java_com_evrarel_sanguotang_MainActivity_nativeExecuteGlobalFunction(JNIEnv *env, jclass clazz, jstring func)
{
    logFunction(env, "nativeExecuteGlobalFunction", func, NULL);
}

JNIEXPORT void JNICALL Java_com_evrarel_sanguotang_MainActivity_nativeExecuteFunctionByHandlerWithString(JNIEnv *env, jclass clazz, jint func, jstring arg1)
{
    logHandler(env, "nativeExecuteFunctionByHandlerWithString", func, arg1);
}

JNIEXPORT void JNICALL Java_com_evrarel_sanguotang_MainActivity_nativeExecuteFunctionByHandler(JNIEnv *env, jclass clazz, jint func)
{
    logHandler(env, "nativeExecuteFunctionByHandler", func, NULL);
}

JNIEXPORT void JNICALL Java_com_evrarel_sanguotang_MainActivity_nativePurgeCacheData(JNIEnv *env, jclass clazz)
{
    logToGame(env, "nativePurgeCacheData", "", NULL);
}
