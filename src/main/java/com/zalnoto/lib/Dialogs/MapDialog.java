/*
 * Shows a frameless dialog holding a Google map, from which the user picks a location that is
 * returned through mCallBacks. onCreate sets the style, onCreateView inflates the binding and
 * wires the choose button, and onActivityCreated attaches a SupportMapFragment and requests the
 * map. When the map arrives, onMapReady stores it and setMyLocationEnabled adds tap handling and a
 * one-off jump to the device location, both of which recentre the camera. The value returned is
 * the camera centre at the moment the button is pressed.
 */
package com.zalnoto.lib.Dialogs;

import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.MapDialogBinding;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.CallBacks;

public class MapDialog extends DialogFragment implements OnMapReadyCallback {
    /**
     * Set by the caller before showing; if left null, the choose button only dismisses.
     */
    public CallBacks mCallBacks;
    /**
     * Last tapped point, or the device location if it arrives before any tap; null until one of
     * those happens.
     */
    public LatLng mSelectedLocation = null;

    /* UI Elements */
    private SupportMapFragment fragment;
    /**
     * Null until onMapReady; setMyLocationEnabled and the camera helpers assume it is set.
     */
    private GoogleMap mMap;

    private MapDialogBinding dbu;

    /**
     * Final zoom used by addMarkerToMap, below the 17 used by SetCameraPosition.
     */
    private static final float ZOOMLEVEL = 13f;



    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {

        getDialog().setTitle(getResources().getString(R.string.show_map));

        dbu = DataBindingUtil.inflate(inflater, R.layout.map_dialog, container, false);
        View v = dbu.getRoot();

        dbu.mChooseLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current camera centre as "lat|lng", e.g. "41.5|-8.4", and not
                // mSelectedLocation. mMap is null until the map is ready, so a tap before then
                // does nothing.
                if (mMap == null) return;
                if (mCallBacks != null)
                    mCallBacks.Handler("Location", mMap.getCameraPosition().target.latitude + "|" +
                            mMap.getCameraPosition().target.longitude);

                dismiss();
            }
        });

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.mapDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentManager fm = getChildFragmentManager();

        // A map fragment restored by the child manager is reused; getMapAsync is called for it as
        // for a newly created one.
        fragment = (SupportMapFragment) fm.findFragmentById(R.id.map);

        if (fragment == null) {
            fragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map, fragment).commit();
        }
        fragment.getMapAsync(this);
     }

    @Override
    public void onResume() {

        super.onResume();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        setMyLocationEnabled();

    }

    public void setMyLocationEnabled() {
        // A true result from checkGPSPermission ends setup here, leaving no my-location layer, no
        // tap handling and no location lookup.
        if (AppUtils.checkGPSPermission(getActivity()))
            return;

        mMap.setMyLocationEnabled(true);
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mSelectedLocation = latLng;
                addMarkerToMap(latLng);
            }
        });

        AppUtils.getMyLocation(getActivity(), new CallBacks() {
            @Override
            public void Handler(String id, Object data) {
                // A tap that came first wins: the location fix only fills mSelectedLocation while
                // it is still null. data is cast to Location.
                if (mSelectedLocation == null) {
                    Location t_loc = (Location) data;
                    mSelectedLocation = new LatLng(t_loc.getLatitude(), t_loc.getLongitude());
                    addMarkerToMap(mSelectedLocation);
                }
            }

            @Override
            public void Handler() {

            }
        });
    }

    private void addMarkerToMap(LatLng position) {

        // Skips camera changes once the fragment is detached, e.g. when a late location result
        // arrives after dismissal.
        if (getActivity() == null)
            return;

        // Starts an animated move to zoom 17, then moveCamera repositions at once to the same
        // point at ZOOMLEVEL 13.
        SetCameraPosition(position);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(position, ZOOMLEVEL));

        mMap.moveCamera(cameraUpdate);
    }

    private void SetCameraPosition(LatLng pos) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(pos, 17);
        mMap.animateCamera(cameraUpdate);
    }

}
