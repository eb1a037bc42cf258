package com.coohua.adsdkgroup.hit;

/**
 * Stand-in for the ad SDK's user properties (the SDK is not served). It keeps what is read back (user id,
 * product); the other properties are taken as the SDK takes them, and nothing here reads them.
 */
public class UserProperty {
    private long userid;
    private String product;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getProduct() {
        return product;
    }

    public static class Builder {
        private final UserProperty property = new UserProperty();

        public Builder setAppid(int appId) {
            return this;
        }

        public Builder setOaid(String oaid) {
            return this;
        }

        public Builder setMac_Address(String mac) {
            return this;
        }

        public Builder setUserid(long userid) {
            property.userid = userid;
            return this;
        }

        public Builder setActiveChannel(String channel) {
            return this;
        }

        public Builder setAnonymous(boolean anonymous) {
            return this;
        }

        public Builder setFilterRegion(boolean filter) {
            return this;
        }

        public Builder setIsColdBoot(boolean coldBoot) {
            return this;
        }

        public Builder setVestPackge(String vestPackage) {
            return this;
        }

        public Builder setProduct(String product) {
            property.product = product;
            return this;
        }

        public Builder setLocation(Double[] location) {
            return this;
        }

        public UserProperty build() {
            return property;
        }
    }
}
