package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * @ClassName : MapStatus
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's MapStatus: the centre and zoom level of the map.
 */
public class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {

        private LatLng mTarget = new LatLng(39.915, 116.404);
        private float mZoom = 12f;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
