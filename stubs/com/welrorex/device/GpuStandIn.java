// Stand-in for the device's GPU and renderer: the EGL10, GL10 and GL20 that Android hands a game.
// It draws nothing. It answers only what libGDX needs to set itself up: a GL ES 2.0 version,
// one EGL config, fresh ids for shaders, programs, textures and buffers, and shaders that compile
// and link with no attributes or uniforms. Every other call does nothing and returns zero.
package com.welrorex.device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

public final class GpuStandIn implements InvocationHandler {

    private final AtomicInteger ids = new AtomicInteger();

    public static EGL10 egl10() {
        return create(EGL10.class);
    }

    public static GL10 gl10() {
        return create(GL10.class);
    }

    public static GL20 gl20() {
        return create(GL20.class);
    }

    private static <T> T create(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new GpuStandIn()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "glCreateShader":
            case "glCreateProgram":
            case "glGenTexture":
            case "glGenBuffer":
                return ids.incrementAndGet();
            case "glGetShaderiv":
            case "glGetProgramiv":
                int pname = (Integer) args[1];
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
                return null;
            case "glGetString":
                return "OpenGL ES 2.0";
            case "eglChooseConfig":
                ((int[]) args[4])[0] = 1;
                return true;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "GpuStandIn";
        }
        Class<?> type = method.getReturnType();
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == byte.class) return (byte) 0;
        return null;
    }
}
