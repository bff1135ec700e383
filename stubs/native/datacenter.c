/*
 * Device stand-in for the native library behind com.nordelor.font.pack.DataCenter. On a phone it
 * names the system font folder; here it returns the stand-in device's font folder, taken from the
 * environment variable DEVICE_FONT_DIR (or /system/fonts when that is unset).
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_nordelor_font_pack_DataCenter_getFileString(JNIEnv *env, jclass clazz)
{
    const char *dir = getenv("DEVICE_FONT_DIR");
    return (*env)->NewStringUTF(env, dir != NULL ? dir : "/system/fonts");
}
