/*
 * Holds one page of address records. AddressBean carries one DataBean, and that DataBean exposes
 * page counters and a list of ListBean entries through getters. Each ListBean is Parcelable:
 * writeToParcel writes it into an Android Parcel, and CREATOR rebuilds it through the Parcel
 * constructor, which reads the fields back in the same sequence. Almost every String getter on
 * ListBean returns "" when its field is null, so callers can show or compare values without null
 * checks. status is an int and reads as 0 when it was never assigned.
 */
package com.android.ys.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only list has a setter here, so the page counters keep whatever value was placed in the
     * fields directly and stay 0 when nothing assigned them.
     */
    public static class DataBean {

        private int currPage;
        private int pageSize;
        private int totalPage;
        private int totalCount;
        /**
         * getList returns this field unchanged, so a missing list reaches callers as null.
         */
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One address entry with contact names and phones, province, city and area names and
         * codes, coordinates as text, and status and default flags.
         */
        public static class ListBean implements Parcelable {
            private int status;
            private String itemName;
            private String remark;
            private String consignee;
            private String tel;
            private String id;
            private String defaultAddress;
            private String userType;
            private String latitude;
            private String longitude;
            private String address;
            private String cityName;
            private String areaName;
            private String provinceName;
            private String provinceCode;
            private String locateAddress;
            private String cityCode;
            private String areaCode;
            /**
             * goodsCode and goodsCodeUrl are public, so other code can assign them directly, but
             * their getters still map null to "".
             */
            public String goodsCode;
            public String goodsCodeUrl;
            private String secondTel;
            private String secondConsignee;


            /**
             * This getter and the other String getters in this class use the same pattern, so an
             * absent value and an empty one look identical to callers.
             */
            public String getSecondConsignee() {
                return secondConsignee == null ? "" : secondConsignee;
            }
            public String getSecondTel() {
                return secondTel == null ? "" : secondTel;
            }
            public String getGoodsCodeUrl() {
                return goodsCodeUrl == null ? "" : goodsCodeUrl;
            }
            public String getCityName() {
                return cityName == null ? "" : cityName;
            }

            public String getAreaName() {
                return areaName == null ? "" : areaName;
            }

            public String getProvinceName() {
                return provinceName == null ? "" : provinceName;
            }

            public String getProvinceCode() {
                return provinceCode == null ? "" : provinceCode;
            }

            public String getLocateAddress() {
                return locateAddress == null ? "" : locateAddress;
            }

            public String getAreaCode() {
                return areaCode == null ? "" : areaCode;
            }

            public String getCityCode() {
                return cityCode == null ? "" : cityCode;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public String getItemName() {
                return itemName == null ? "" : itemName;
            }

            public String getTel() {
                return tel == null ? "" : tel;
            }

            public String getConsignee() {
                return consignee == null ? "" : consignee;
            }


            public String getDefaultAddress() {
                return defaultAddress == null ? "" : defaultAddress;
            }


            public int getStatus() {
                return status;
            }


            public String getAddress() {
                return address == null ? "" : address;
            }


            public String getLongitude() {
                return longitude == null ? "" : longitude;
            }


            public String getLatitude() {
                return latitude == null ? "" : latitude;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public String getUserType() {
                return userType == null ? "" : userType;
            }

            // Read order must match writeToParcel
            protected ListBean(Parcel in) {
                // status is read first as an int, and the other 21 fields follow as strings.
                // readString returns null where writeToParcel wrote a null, so null fields survive
                // the round trip and the getters still map them to "".
                status = in.readInt();
                itemName = in.readString();
                address = in.readString();
                longitude = in.readString();
                cityName = in.readString();
                areaName = in.readString();
                provinceName = in.readString();
                provinceCode = in.readString();
                locateAddress = in.readString();
                cityCode = in.readString();
                areaCode = in.readString();
                latitude = in.readString();
                remark = in.readString();
                consignee = in.readString();
                secondConsignee = in.readString();
                secondTel = in.readString();
                tel = in.readString();
                id = in.readString();
                defaultAddress = in.readString();
                userType = in.readString();
                goodsCode = in.readString();
                goodsCodeUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes status and then the 21 strings in exactly the sequence the Parcel
                // constructor reads them. If you add, remove or reorder a field here without the
                // same change there, every later value shifts into the wrong field. For example,
                // swapping address and longitude would make each rebuilt entry hold the other's
                // text.
                dest.writeInt(status);
                dest.writeString(itemName);
                dest.writeString(address);
                dest.writeString(longitude);
                dest.writeString(cityName);
                dest.writeString(areaName);
                dest.writeString(provinceName);
                dest.writeString(provinceCode);
                dest.writeString(locateAddress);
                dest.writeString(cityCode);
                dest.writeString(areaCode);
                dest.writeString(latitude);
                dest.writeString(remark);
                dest.writeString(consignee);
                dest.writeString(secondConsignee);
                dest.writeString(secondTel);
                dest.writeString(tel);
                dest.writeString(id);
                dest.writeString(defaultAddress);
                dest.writeString(userType);
                dest.writeString(goodsCode);
                dest.writeString(goodsCodeUrl);
            }

            @Override
            public int describeContents() {
                // 0 declares no file descriptors or other special objects in the parcel, which
                // matches writeToParcel writing only an int and strings.
                return 0;
            }

            /**
             * Parcelable requires this static CREATOR field, and Android uses it to rebuild
             * ListBean instances and arrays of them when reading from a Parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Allocates an array whose slots all stay null until something fills them.
                    return new ListBean[size];
                }
            };

            public String getGoodsCode() {
                return goodsCode == null ? "" : goodsCode;
            }
        }
    }


}
