// Stand-in for the device's EGL entry point. Robolectric loads javax.* classes from its plain
// Android jar, where getEGL() reaches native code that the JVM lacks; this class comes first on
// the class path and hands out the GPU stand-in instead.
package javax.microedition.khronos.egl;

import com.welrorex.device.GpuStandIn;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = GpuStandIn.egl10();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
