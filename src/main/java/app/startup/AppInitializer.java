/*
 * Process-wide registry that creates Initializer components on demand, each at most once, with
 * their declared dependencies created first. getInstance builds the single instance lazily, with
 * double-checked locking on the shared lock. initializeComponent takes the same lock and
 * instantiates the class through its no-argument constructor. It then initializes any missing
 * dependencies recursively, calls create with the application context, and caches the result by
 * class. The chain set holds components still being built on the current path, so a dependency
 * cycle is reported instead of recursing forever.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.core.os.TraceCompat;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile makes the unlocked first check in getInstance see a fully constructed object.
     */
    public static volatile AppInitializer instance;

    public final Context appContext;
    public final HashSet<Class<? extends Initializer<?>>> initializing;
    public final HashMap<Class<?>, Object> components;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the registry does not hold the possibly
        // shorter-lived context passed in.
        appContext = context.getApplicationContext();
        initializing = new HashSet<>();
        components = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // The second check under the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(
        Class<? extends Initializer<?>> component,
        Set<Class<?>> chain
    ) {
        T result;
        // Java monitors are reentrant, so recursive calls for dependencies on the same thread take
        // this lock again without blocking.
        synchronized (lock) {
            boolean isTracing = TraceCompat.isEnabled();
            try {
                if (isTracing) {
                    Trace.beginSection(component.getSimpleName());
                }
                // This will initializeComponent re-entrantly, so we need to keep track of
                // initializing components. If a cycle is detected, we will crash.
                if (chain.contains(component)) {
                    // Example: if A depends on B and B on A, initializing A puts A in chain and
                    // recurses into B, and B asks for A again. A is still in chain and not yet in
                    // components, so this throws. Each enclosing catch then wraps the error in a
                    // StartupException.
                    StringBuilder message = new StringBuilder("Cannot initialize ")
                        .append(component.getName())
                        .append(". Cycle detected.");
                    throw new IllegalStateException(message.toString());
                }

                if (!components.containsKey(component)) {
                    // Added before dependencies are resolved, and removed only after create
                    // succeeds. On failure the component stays in chain.
                    chain.add(component);
                    Object instance;
                    try {
                        Class<?> clazz = component;

                        // A class without an accessible no-argument constructor fails here and is
                        // rethrown as a StartupException.
                        instance = clazz.getDeclaredConstructor().newInstance();
                        @SuppressWarnings("unchecked") Initializer<?> initializer =
                            (Initializer<?>) instance;
                        List<Class<? extends Initializer<?>>> dependencies =
                            initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                // Has the dependency already been initialized?
                                if (!components.containsKey(dependency)) {
                                    // Initialize the dependency if it has not been already.
                                    initializeComponent(dependency, chain);
                                }
                            }
                        }
                        result = (T) initializer.create(appContext);
                        chain.remove(component);
                        components.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    // A cached component returns at once; its dependencies are not visited again.
                    result = (T) components.get(component);
                }
            } finally {
                Trace.endSection();
            }
        }
        return result;
    }
}
