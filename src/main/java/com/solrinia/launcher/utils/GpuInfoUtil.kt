/*
 * Picks a compressed texture family name for the device GPU by briefly creating an offscreen
 * OpenGL ES 2 context. GL string queries work only while a context is current. So the display,
 * config, context and 1x1 pbuffer are set up in that order before the renderer, version and
 * extension queries, and are released in reverse order afterwards.
 */
package com.solrinia.launcher.utils

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20

object GpuInfoUtil {
    fun getGpuTextureFormat(): String {
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val eglVersion = IntArray(2)
        // The major and minor EGL versions are written to indexes 0 and 1 of the same array.
        EGL14.eglInitialize(eglDisplay, eglVersion, 0, eglVersion, 1)

        val configAttributes = intArrayOf(
            EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
            EGL14.EGL_LEVEL, 0,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )

        val config = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Asks for at most one config that supports ES 2 rendering into a pbuffer with an RGB
        // colour buffer.
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, config, 0, 1, numConfigs, 0)

        val contextAttributes = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,  // Request OpenGL ES 2
            EGL14.EGL_NONE
        )

        val eglContext = EGL14.eglCreateContext(eglDisplay, config[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0)

        val surfaceAttributes = intArrayOf(
            EGL14.EGL_WIDTH, 1,
            EGL14.EGL_HEIGHT, 1,
            EGL14.EGL_NONE
        )

        val eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, config[0], surfaceAttributes, 0)
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

        val renderer = GLES20.glGetString(GLES20.GL_RENDERER)
        val version = GLES20.glGetString(GLES20.GL_VERSION)

        // Get supported texture formats
        val extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS)

        // Extract texture format from extensions
        val supportedFormats = mutableListOf<String>()
        extensions?.let {
            // Only one name is ever added, and the checks run in this order. A GPU listing both
            // PVRTC and S3TC extensions reports "pvr", and one with neither family falls through
            // to "etc".
            if (it.contains("GL_IMG_texture_compression_pvrtc")) supportedFormats.add("pvr")
            else if (it.contains("GL_EXT_texture_compression_dxt1") || it.contains("GL_EXT_texture_compression_s3tc") || it.contains("GL_AMD_compressed_ATC_texture")) supportedFormats.add("dxt")
            else supportedFormats.add("etc")
        }

        // Clean up EGL resources
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
        EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglTerminate(eglDisplay)

        // This is an empty string when the extensions query returned null.
        val formats = supportedFormats.joinToString(", ")
        println("Renderer: $renderer\nOpenGL ES Version: $version | Supported Formats: $formats")
        return formats
    }
}
