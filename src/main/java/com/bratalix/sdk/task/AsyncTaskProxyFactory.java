/*
 * Builds a proxy that implements only the interfaces the target's own class declares, so callers
 * must hold it through one of those interfaces. Both the background path and the direct path call
 * the same target instance.
 */
package com.bratalix.sdk.task;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wraps a manager in a proxy over its interfaces: a method marked {@link AsyncMethod} runs on a
 * background thread and returns at once, every other method runs on the caller's thread.
 */
public class AsyncTaskProxyFactory {

    /**
     * A cached pool reuses idle threads and creates new ones on demand, so several async calls may
     * run at once and in no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @SuppressWarnings("unchecked")
    public static <T> T getProxy(final T target) {
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        // The Method here is the interface's, so the annotation must sit on the
                        // interface declaration to take effect.
                        if (method.isAnnotationPresent(AsyncMethod.class)) {
                            EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        method.invoke(target, args);
                                    } catch (Exception e) {
                                        // A failure in an async call is printed here and never
                                        // reaches the caller.
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // The caller gets null whatever the method declares as its return
                            // type.
                            return null;
                        }
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflection wrapper so callers see the target's own
                            // exception.
                            throw e.getTargetException();
                        }
                    }
                });
    }
}
