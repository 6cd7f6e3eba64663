// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (com.amap.api.maps.model); the served 19 MB 3dmap jar is not used.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
