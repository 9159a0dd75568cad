/*
 * Holds a QR code reply. Status and message come from the shared envelope, and data carries the
 * owner's portrait, real name and phone in the nested QRBaseData.
 */
package com.obranix.yet.api.myself.qrcode;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * Personal QR code response: the base64 picture comes in message, the owner in data.
 */
public class QRCodeBybaseBean extends BaseResultBean implements Serializable {
    private QRBaseData data;

    @Override
    public String toString() {
        // Prints status and data but not message. The message holds the picture text, so leaving
        // it out keeps the log line short.
        return "QRCodeBybaseBean{" +
                "status=" + getStatus() +
                ", data=" + data +
                '}';
    }

    public QRBaseData getData() {
        return data;
    }

    public void setData(QRBaseData data) {
        this.data = data;
    }

    /**
     * A static nested class that is also Serializable, so it can be built without an outer object
     * and serialized together with the reply.
     */
    public static class QRBaseData implements Serializable {
        private String portrait;
        private String realityName;
        private String phone;

        @Override
        public String toString() {
            return "QRBaseData{" +
                    "portrait='" + portrait + '\'' +
                    ", realityName='" + realityName + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getRealityName() {
            return realityName;
        }

        public void setRealityName(String realityName) {
            this.realityName = realityName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
