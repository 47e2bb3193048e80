// Stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private final List<Map.Entry<Method, Object>> handlers = new ArrayList<>();

    public void register(Object target) {
        for (Method method : (target instanceof Class<?> c ? c : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == target instanceof Class) {
                handlers.add(Map.entry(method, target));
            }
        }
    }

    public boolean post(Event event) {
        for (Map.Entry<Method, Object> handler : List.copyOf(handlers)) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Always false because this stub has no cancellation, whereas Forge returns whether the
        // event was canceled.
        return false;
    }
}
