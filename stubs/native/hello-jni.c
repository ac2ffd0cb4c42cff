/* Stand-in for the app's hello-jni library: gives HomeActivity.URLroot only, the Base64 of the API
 * root taken from LYRICAL_API_ROOT (Java system property, then environment variable), by default
 * http://127.0.0.1:8080/. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_API_ROOT "http://127.0.0.1:8080/"

static jstring base64(JNIEnv *env, const char *text)
{
    static const char table[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    size_t len = strlen(text);
    char *out = malloc((len + 2) / 3 * 4 + 1);
    size_t i, o = 0;
    jstring result;

    if (out == NULL)
        return NULL;
    for (i = 0; i < len; i += 3) {
        unsigned int b0 = (unsigned char) text[i];
        unsigned int b1 = i + 1 < len ? (unsigned char) text[i + 1] : 0;
        unsigned int b2 = i + 2 < len ? (unsigned char) text[i + 2] : 0;
        unsigned int n = (b0 << 16) | (b1 << 8) | b2;
        out[o++] = table[(n >> 18) & 63];
        out[o++] = table[(n >> 12) & 63];
        out[o++] = i + 1 < len ? table[(n >> 6) & 63] : '=';
        out[o++] = i + 2 < len ? table[n & 63] : '=';
    }
    out[o] = '\0';
    result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL
Java_com_lanrovia_lyricalstatus_Activity_HomeActivity_URLroot(JNIEnv *env, jclass clazz)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "LYRICAL_API_ROOT");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    jstring result;

    (void) clazz;
    if (value != NULL) {
        const char *root = (*env)->GetStringUTFChars(env, value, NULL);
        result = base64(env, root);
        (*env)->ReleaseStringUTFChars(env, value, root);
    } else {
        const char *root = getenv("LYRICAL_API_ROOT");
        result = base64(env, root != NULL ? root : DEFAULT_API_ROOT);
    }
    return result;
}
