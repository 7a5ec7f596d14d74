// Stand-in for the map library's map (plain stand-in for a map renderer): a text view shows the
// camera target, and a tap reports the point under it, taking the view's centre as the target.
package com.google.android.gms.maps;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
    private final TextView view;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private OnMapClickListener clickListener;
    private boolean myLocationEnabled;

    GoogleMap(TextView view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP || clickListener == null) return true;
                // Degrees per pixel at this zoom, as on a 256-pixel world tile.
                double scale = 360 / (256 * Math.pow(2, camera.zoom));
                clickListener.onMapClick(new LatLng(camera.target.latitude + (v.getHeight() / 2f - event.getY()) * scale,
                        camera.target.longitude + (event.getX() - v.getWidth() / 2f) * scale));
                return true;
            }
        });
        show();
    }

    /**
     * No permission check; the library throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        show();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        show();
    }

    /**
     * Moves at once; the library animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void show() {
        view.setText(camera.target.latitude + ", " + camera.target.longitude + " (zoom " + camera.zoom + ")"
                + (myLocationEnabled ? " - my location on" : ""));
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
