/*
 * Holds a finance summary. FinanceBean wraps a DataBean with balance and amount totals, buy and
 * sell totals (tons, amount, order count), per-product buy and sell breakdowns, and lookup lists
 * of specifications, customer addresses, product types, product factories and brands. Only
 * getBuyList and getSellList guard against null, by returning a fresh empty list; the other list
 * getters return the field unchanged. The small nested classes mostly pair a name with an id or
 * code, and null names read as "". CustomerAddressListBean and ProductTypeListBean have
 * constructors, so callers can create entries themselves.
 */
package com.android.ys.bean;

import java.util.ArrayList;
import java.util.List;

public class FinanceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Totals are doubles that default to 0.0 when unset, so a missing figure and a real zero
         * look the same to callers.
         */
        private double totalBalance;
        private double customerBalance;
        private double otherTransportBalance;
        private double customerTransportBalance;
        private double realPayoutAmount;
        private double payoutAmount;
        private double realIncomeAmount;
        private double incomeAmount;
        private double receivableAmount;
        private double payableAmount;
        private double buyTotalTons;
        private double buyTotalAmount;
        /**
         * Order counts are ints, while the matching tons and amounts are doubles.
         */
        private int buyTotalOrderNums;
        private double sellTotalTons;
        private double sellTotalAmount;
        private int sellTotalOrderNums;
        private List<BuyListBean> buyList;
        private List<SellListBean> sellList;
        private List<SpecificationsListBean> specificationsList;
        private List<CustomerAddressListBean> customerAddressList;
        private List<ProductTypeListBean> productTypeList;
        private List<ProductFactoryListBean> productFactoryList;
        private List<BrandListBean> brandList;

        /**
         * Returned unchanged, so this may be null, as may the results of the other lookup-list
         * getters. getBuyList and getSellList are the exceptions.
         */
        public List<ProductFactoryListBean> getProductFactoryList() {
            return productFactoryList;
        }

        public List<CustomerAddressListBean> getCustomerAddressList() {
            return customerAddressList;
        }

        public List<SpecificationsListBean> getSpecificationsList() {
            return specificationsList;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public List<ProductTypeListBean> getProductTypeList() {
            return productTypeList;
        }

        public double getBuyTotalAmount() {
            return buyTotalAmount;
        }

        public int getBuyTotalOrderNums() {
            return buyTotalOrderNums;
        }

        public double getBuyTotalTons() {
            return buyTotalTons;
        }

        public double getCustomerBalance() {
            return customerBalance;
        }

        public double getCustomerTransportBalance() {
            return customerTransportBalance;
        }

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public double getOtherTransportBalance() {
            return otherTransportBalance;
        }

        public double getPayableAmount() {
            return payableAmount;
        }

        public double getPayoutAmount() {
            return payoutAmount;
        }

        public double getRealIncomeAmount() {
            return realIncomeAmount;
        }

        public double getRealPayoutAmount() {
            return realPayoutAmount;
        }

        public double getReceivableAmount() {
            return receivableAmount;
        }

        public double getSellTotalAmount() {
            return sellTotalAmount;
        }

        public int getSellTotalOrderNums() {
            return sellTotalOrderNums;
        }

        public double getSellTotalTons() {
            return sellTotalTons;
        }

        public double getTotalBalance() {
            return totalBalance;
        }

        public List<BuyListBean> getBuyList() {
            // When the field is null, each call creates a new empty list that is not stored, so
            // items added to that result are lost.
            return buyList == null ? new ArrayList<>() : buyList;
        }

        public List<SellListBean> getSellList() {
            return sellList == null ? new ArrayList<>() : sellList;
        }



        /**
         * One product-type line of the buy totals with amount, tons, order count and fund type
         * label; SellListBean has the same fields for sales.
         */
        public static class BuyListBean {
            private double amount;
            private String fundTypeText;
            private int orderNums;
            private String productTypeName;
            private double tons;

            public double getAmount() {
                return amount;
            }

            public String getFundTypeText() {
                return fundTypeText == null ? "" : fundTypeText;
            }

            public int getOrderNums() {
                return orderNums;
            }

            public String getProductTypeName() {
                return productTypeName == null ? "" : productTypeName;
            }

            public double getTons() {
                return tons;
            }
        }

        public static class SellListBean {
            private double amount;
            private String fundTypeText;
            private int orderNums;
            private String productTypeName;
            private double tons;

            public double getAmount() {
                return amount;
            }

            public String getFundTypeText() {
                return fundTypeText == null ? "" : fundTypeText;
            }

            public int getOrderNums() {
                return orderNums;
            }

            public String getProductTypeName() {
                return productTypeName == null ? "" : productTypeName;
            }

            public double getTons() {
                return tons;
            }
        }

        public static class SpecificationsListBean {
            private String code;
            private String name;

            public String getCode() {
                return code == null ? "" : code;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }
        public static class CustomerAddressListBean {
            private int id;
            private String name;

            /**
             * Lets a caller build an entry by hand. For example, new CustomerAddressListBean(5,
             * null) reports getId 5 and getName "", because the name is stored as given and mapped
             * only when read.
             */
            public CustomerAddressListBean(int id,String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }

        public static class ProductTypeListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }
            /**
             * Same pattern as CustomerAddressListBean: an entry built with (3, "x") reports id 3
             * and name "x".
             */
            public ProductTypeListBean( int id,String name){
                this.id = id;
                this.name = name;
            }
        }
        public static class ProductFactoryListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }
        }
        /**
         * Holds only a name, with no id or code.
         */
        public static class BrandListBean {
            private String name;

            public String getName() {
                return name == null ? "" : name;
            }
        }


    }

}
