/*
 * Device stand-in for Android's com.google.android.gles_jni.GLImpl, whose natives do not exist on
 * the JVM: an empty class, so that EGL can be set up under Robolectric. Nothing is drawn.
 */
package com.google.android.gles_jni;

public class GLImpl {
}
