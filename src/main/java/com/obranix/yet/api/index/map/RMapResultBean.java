/*
 * Response holding a list of map points. Each MapResultData carries an id, longitude,
 * dimensionality and a garbageBacket type, name and id, and every field has a getter and setter.
 */
package com.obranix.yet.api.index.map;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class RMapResultBean extends BaseResultBean implements Serializable {
    /**
     * Null until set; toString then prints data=null.
     */
    private List<MapResultData> data;

    @Override
    public String toString() {
        // Only data is printed, after a leading comma, e.g. RMapResultBean{, data=[...]}; fields
        // inherited from BaseResultBean are left out.
        return "RMapResultBean{" +

                ", data=" + data +
                '}';
    }

    public List<MapResultData> getData() {
        return data;
    }

    public void setData(List<MapResultData> data) {
        this.data = data;
    }
    /**
     * A non-static inner class, so creating one needs an RMapResultBean instance, and Java
     * serialization writes that enclosing bean along with it.
     */
    public class MapResultData implements Serializable{
        /**
         * The boxed Integer and Double fields are null when absent, while the int fields below
         * default to 0, so an unset 0 cannot be told from a real 0.
         */
        private Integer id;
        private Double longitude;
        private Double dimensionality;
        private int garbageBacketType;
        private String garbageBacketName;
        private int garbageBacketId;

        @Override
        public String toString() {
            // Quotes garbageBacketName and prints the numbers bare, e.g. id=3, longitude=1.5.
            return "MapResultData{" +
                    "id=" + id +
                    ", longitude=" + longitude +
                    ", dimensionality=" + dimensionality +
                    ", garbageBacketType=" + garbageBacketType +
                    ", garbageBacketName='" + garbageBacketName + '\'' +
                    ", garbageBacketId=" + garbageBacketId +
                    '}';
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getDimensionality() {
            return dimensionality;
        }

        public void setDimensionality(Double dimensionality) {
            this.dimensionality = dimensionality;
        }

        public int getGarbageBacketType() {
            return garbageBacketType;
        }

        public void setGarbageBacketType(int garbageBacketType) {
            this.garbageBacketType = garbageBacketType;
        }

        public String getGarbageBacketName() {
            return garbageBacketName;
        }

        public void setGarbageBacketName(String garbageBacketName) {
            this.garbageBacketName = garbageBacketName;
        }

        public int getGarbageBacketId() {
            return garbageBacketId;
        }

        public void setGarbageBacketId(int garbageBacketId) {
            this.garbageBacketId = garbageBacketId;
        }
    }
}
