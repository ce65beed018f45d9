// Stand-in for the maker's business SDK (com.valrera.android.xsbusi), which can't be had here: only
// the members this app calls. Hands out a new instance of the asked-for service.
package com.valrera.android.xsbusi;

public class ServiceManager {

    public static <T> T getService(Class<T> serviceClass) {
        try {
            return serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no service " + serviceClass.getName(), e);
        }
    }
}
