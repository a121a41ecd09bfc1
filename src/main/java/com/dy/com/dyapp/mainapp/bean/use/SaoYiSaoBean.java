package com.dy.com.dyapp.mainapp.bean.use;

/**
 * A scanned QR payload: type "login" (with clientId), "h5" (with data.couponCode and
 * data.phoneNumber) or "product" (with value).
 */
public class SaoYiSaoBean {
    private String type;
    private String clientId;
    private String value;
    private DataBean data;

    public String getType() {
        return type;
    }

    public String getClientId() {
        return clientId;
    }

    public String getValue() {
        return value;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String couponCode;
        private String phoneNumber;

        public String getCouponCode() {
            return couponCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
