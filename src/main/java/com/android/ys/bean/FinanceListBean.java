/*
 * Carries the finance list's filter options grouped by kind. Every option type shares Option's
 * name and selection flag, so options of any kind can be handled alike, while each kind keeps its
 * own key: an id, a code or just the name.
 */
package com.android.ys.bean;

import java.util.List;

/**
 * Filter options of the finance list (product types, factories, brands, specifications, customer
 * addresses); check is the local selection state of an option.
 */
public class FinanceListBean extends BaseBean {
    /**
     * The lists are returned as stored, so an absent list comes back null, unlike the name and
     * code getters, which turn null into an empty string.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductTypeListBean> productTypeList;
        private List<ProductFactoryListBean> productFactoryList;
        private List<BrandListBean> brandList;
        private List<SpecificationsListBean> specificationsList;
        private List<CustomerAddressListBean> customerAddressList;

        public List<ProductTypeListBean> getProductTypeList() {
            return productTypeList;
        }

        public List<ProductFactoryListBean> getProductFactoryList() {
            return productFactoryList;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public List<SpecificationsListBean> getSpecificationsList() {
            return specificationsList;
        }

        public List<CustomerAddressListBean> getCustomerAddressList() {
            return customerAddressList;
        }

        public static class ProductTypeListBean extends Option {
            private int id;

            /**
             * The constructors let an option be made in code with the id and name the caller
             * gives.
             */
            public ProductTypeListBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }
        }

        public static class ProductFactoryListBean extends Option {
            private int id;

            public ProductFactoryListBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Brands carry no id, so a chosen brand is known only by its name.
         */
        public static class BrandListBean extends Option {
            public BrandListBean(String name) {
                this.name = name;
            }
        }

        public static class SpecificationsListBean extends Option {
            private String code;

            public SpecificationsListBean(String code, String name) {
                this.code = code;
                this.name = name;
            }

            public String getCode() {
                // A null code reads as empty, so callers can compare it or send it without a null
                // check.
                return code == null ? "" : code;
            }
        }

        public static class CustomerAddressListBean extends Option {
            private int id;

            public CustomerAddressListBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }
        }
    }

    public static class Option {
        /**
         * Package-private so that the option subclasses can set it in their constructors; getName
         * turns null into an empty string.
         */
        String name;
        /**
         * Holds local selection state only: it starts false and changes only through setCheck.
         */
        private boolean check;

        public String getName() {
            return name == null ? "" : name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
