// Stand-in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api.maps.model); the served 19 MB 3dmap jar is not used: names the image of a marker.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
