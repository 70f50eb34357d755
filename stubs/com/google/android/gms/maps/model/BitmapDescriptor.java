// Stand-in for the maps SDK's BitmapDescriptor, a marker icon: a drawable resource.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    public final int drawableId;

    BitmapDescriptor(int drawableId) {
        this.drawableId = drawableId;
    }
}
