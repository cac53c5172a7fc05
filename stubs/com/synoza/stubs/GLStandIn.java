// Stand-in for the GPU's OpenGL ES 2.0: draws nothing, hands out ids, reports every status as
// good and its version as "OpenGL ES 2.0".
package com.synoza.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn {

	public static GL20 Create() {
		final AtomicInteger ids = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GLStandIn.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
			(proxy, method, args) -> {
				String name = method.getName();
				Class<?> type = method.getReturnType();
				if (name.startsWith("glGet") && args != null) {
					for (Object arg : args) {
						// Every glGet query writes 1 at the buffer's position, so compile, link
						// and framebuffer checks read as success whatever was asked, unlike a real
						// driver.
						if (arg instanceof IntBuffer) ((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
					}
				}
				if (type == String.class) return "OpenGL ES 2.0";
				if (type == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
				if (type == boolean.class) return false;
				if (type == float.class) return 0f;
				if (type == long.class) return 0L;
				if (name.startsWith("glGen") && args != null && args[args.length - 1] instanceof IntBuffer) {
					IntBuffer buffer = (IntBuffer) args[args.length - 1];
					for (int i = buffer.position(); i < buffer.limit(); i++) buffer.put(i, ids.incrementAndGet());
				}
				return null;
			});
	}
}
