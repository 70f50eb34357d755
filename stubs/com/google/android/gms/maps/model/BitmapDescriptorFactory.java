// Stand-in for the maps SDK's BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int drawableId) {
        return new BitmapDescriptor(drawableId);
    }
}
