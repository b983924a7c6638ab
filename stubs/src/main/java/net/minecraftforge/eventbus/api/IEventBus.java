// Forge stand-in.
package net.minecraftforge.eventbus.api;
import java.lang.reflect.*;
public class IEventBus {
final java.util.Map<Method, Object> listeners = new java.util.LinkedHashMap<>();
// A class registers its static @SubscribeEvent methods, an object its instance ones.
public void register(Object target) {
    boolean isClass = target instanceof Class<?>;
    for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) listeners.put(method, target);
}
// Each listener whose parameter takes the event gets it.
public void post(Object event) throws ReflectiveOperationException {
    for (Method method : listeners.keySet()) if (method.getParameterTypes()[0].isInstance(event)) method.invoke(listeners.get(method), event);
}
}
