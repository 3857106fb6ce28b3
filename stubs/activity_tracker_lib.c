/*
 * Stand-in for libactivity_tracker_lib, the app's compiled native core, which is not part of this
 * source. It takes each Ipc.ipc call and writes "source message" as one line to the file that
 * RALVINIX_IPC_LOG names, else to standard error, where a run can read it back.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT void JNICALL Java_com_ralvinix_app_Ipc_ipc(JNIEnv *env, jobject ipc, jstring source, jstring message) {
    const char *path = getenv("RALVINIX_IPC_LOG");
    FILE *out = path ? fopen(path, "a") : stderr;
    const char *src = source ? (*env)->GetStringUTFChars(env, source, NULL) : NULL;
    const char *msg = (*env)->GetStringUTFChars(env, message, NULL);
    if (out) {
        fprintf(out, "%s %s\n", src ? src : "null", msg);
        if (out != stderr) fclose(out);
    }
    if (src) (*env)->ReleaseStringUTFChars(env, source, src);
    (*env)->ReleaseStringUTFChars(env, message, msg);
}
