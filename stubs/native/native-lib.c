/*
 * Stand-in for the app's native library "native-lib" (loaded by TransferApplication through
 * ReLinker). It supplies SysabexApiModule's backend base URL, user name and password from
 * settings of this machine, so the app talks to the stand-in backend (stubs/java/backend):
 * each value is the Java system property of the given name, or else the environment variable
 * of that name, or else null.
 *
 *   SYSABEX_BASE_URL   base URL of the backend, e.g. http://127.0.0.1:8089/
 *   SYSABEX_USERNAME   basic-auth user name
 *   SYSABEX_PASSWORD   basic-auth password
 *
 * Nothing is encoded, decoded or kept here.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, system);
    if (value != NULL) {
        return value;
    }
    const char *fromEnvironment = getenv(name);
    return fromEnvironment != NULL ? (*env)->NewStringUTF(env, fromEnvironment) : NULL;
}

JNIEXPORT jstring JNICALL
Java_com_sysabex_lifebox_transfer_di_api_sysabex_SysabexApiModule_getProdBaseUrl(JNIEnv *env, jobject thiz) {
    return setting(env, "SYSABEX_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_sysabex_lifebox_transfer_di_api_sysabex_SysabexApiModule_getUsername(JNIEnv *env, jobject thiz) {
    return setting(env, "SYSABEX_USERNAME");
}

JNIEXPORT jstring JNICALL
Java_com_sysabex_lifebox_transfer_di_api_sysabex_SysabexApiModule_getPassword(JNIEnv *env, jobject thiz) {
    return setting(env, "SYSABEX_PASSWORD");
}
