/*
 * Renderer stand-in for the tests' headless host, which has no GL: a GL20 that draws nothing. It
 * answers non-zero handles from glCreate* and glGen*, and success for compile and link status, so
 * that SpriteBatch, Stage and real Textures from PNGs can be made; every other call does nothing.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

final class NoDrawGL20 implements InvocationHandler {

    private int handles;

    static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, new NoDrawGL20());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
            ((IntBuffer) args[2]).put(0, 1);
        }
        Class<?> type = method.getReturnType();
        if (type == int.class) {
            return name.startsWith("glCreate") || name.startsWith("glGen") ? ++handles : 0;
        }
        if (type == boolean.class) {
            // Every boolean query answers false, where GL answers true for live objects.
            return false;
        }
        return type == String.class ? "" : null;
    }
}
