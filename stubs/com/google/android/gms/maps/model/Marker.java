// Stand-in for the maps SDK's Marker: its position, title, icon, visibility and whether its title
// is shown.
package com.google.android.gms.maps.model;

public class Marker {
    public final LatLng position;
    public final String title;
    public boolean visible;
    public BitmapDescriptor icon;
    public boolean titleShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Only sets a flag here; the SDK opens the marker's info window on the map.
     */
    public void showInfoWindow() {
        titleShown = true;
    }
}
