// Stand-in for the Bukkit API; see README.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Plugin ignored; Bukkit rejects disabled plugins.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public <T> T callEvent(T event) {
        for (Listener l : listeners) {
            for (Method m : l.getClass().getDeclaredMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.setAccessible(true);
                        m.invoke(l, event);
                    } catch (ReflectiveOperationException e) {
                        // Bukkit logs handler exceptions; this rethrows.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
        return event;
    }
}
