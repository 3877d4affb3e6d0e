// Stand-in for Forge's IEventBus: registers listeners and posts events to them by type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods; an object registers its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Returns true when the event ended canceled. */
    boolean post(Event event);

    static IEventBus create() {
        record Listener(Class<?> type, Consumer<Event> call) {}
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> owner = statics ? (Class<?>) target : target.getClass();
                Method[] methods = owner.getDeclaredMethods();
                // Listeners run in method-name order, then in registration order, and this stub
                // has no listener priorities, unlike Forge.
                java.util.Arrays.sort(methods, Comparator.comparing(Method::getName));
                for (Method method : methods) {
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) {
                        continue;
                    }
                    method.setAccessible(true);
                    Object instance = statics ? null : target;
                    listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                        try {
                            method.invoke(instance, event);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }));
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(new Listener(type, event -> listener.accept((T) event)));
            }

            @Override
            public boolean post(Event event) {
                for (Listener listener : List.copyOf(listeners)) {
                    // Dispatch stops at the first cancel, whereas Forge keeps calling listeners
                    // that ask to receive canceled events.
                    if (event.isCancelable() && event.isCanceled()) {
                        break;
                    }
                    if (listener.type().isInstance(event)) {
                        listener.call().accept(event);
                    }
                }
                return event.isCancelable() && event.isCanceled();
            }
        };
    }
}
