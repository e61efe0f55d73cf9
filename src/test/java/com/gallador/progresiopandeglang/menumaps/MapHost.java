package com.gallador.progresiopandeglang.menumaps;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * What Google Play services hands the app as its map: the SDK's own delegate interfaces, here
 * drawing nothing and keeping what the app asked for (markers, camera moves, listeners).
 */
final class MapHost implements InvocationHandler {
    final List<Object[]> calls = new ArrayList<>(); // {method name, args}
    final List<Object> markers = new ArrayList<>(); // the marker delegates added, each with its options

    MapHost() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, this));
        BitmapDescriptorFactory.zza(proxy(zze.class, this));
    }

    GoogleMap map() {
        return new GoogleMap(proxy(IGoogleMapDelegate.class, this));
    }

    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    static MarkerOptions options(Object marker) {
        return ((Marker) Proxy.getInvocationHandler(marker)).options;
    }

    /** The last call of that name, or null. */
    Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i)[0].equals(name)) return (Object[]) calls.get(i)[1];
        return null;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        synchronized (calls) {
            calls.add(new Object[]{m.getName(), args});
        }
        if (m.getName().equals("addMarker")) {
            Object marker = proxy(m.getReturnType(), new Marker((MarkerOptions) args[0]));
            synchronized (markers) {
                markers.add(marker);
            }
            return marker;
        }
        return answer(proxy, m, args, this);
    }

    static Object answer(Object proxy, Method m, Object[] args, InvocationHandler handler) {
        Class<?> r = m.getReturnType();
        LatLng center = new LatLng(-6.3, 106.1);
        if (r == CameraPosition.class) return new CameraPosition(center, 10, 0, 0);
        if (r == VisibleRegion.class) {
            LatLngBounds world = new LatLngBounds(new LatLng(-80, -179), new LatLng(80, 179));
            return new VisibleRegion(world.southwest, new LatLng(-80, 179), new LatLng(80, -179), world.northeast, world);
        }
        if (r == IObjectWrapper.class) return ObjectWrapper.wrap(new Point());
        if (r == boolean.class) return args != null && args.length == 1 && args[0] == proxy; // a delegate equals only itself
        if (r == int.class) return System.identityHashCode(proxy);
        if (r == float.class) return 0f;
        if (r == String.class) return "m" + System.identityHashCode(proxy);
        if (r.isInterface()) return proxy(r, handler);
        return null;
    }

    /** One marker on the map: its options, its position as the app moves it. */
    static final class Marker implements InvocationHandler {
        final MarkerOptions options;

        Marker(MarkerOptions options) {
            this.options = options;
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) {
            switch (m.getName()) {
                case "getPosition": return options.getPosition();
                case "setPosition": options.position((LatLng) args[0]); return null;
                case "getTitle": return options.getTitle();
                case "getSnippet": return options.getSnippet();
                default: return answer(proxy, m, args, this);
            }
        }
    }
}
