/*
 * Carries the response of the finance balance screens. DataBean holds the totals, one page of
 * accounts with their values and the balance lines of each account, and getParties turns the
 * page's accounts into the id-and-name rows that pickers use. The getters turn null strings and
 * lists into empty ones, except for the two nested beans.
 */
package com.android.ys.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance pages of the finance screens: totals, one page of accounts (pageUtils) and the balance
 * detail of one account (listBalance).
 */
public class FinanceListBean1 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The page's partners as id and name, the rows the finance forms' pickers take. */
    public List<GhsBean2.DataBean> getParties() {
        // Builds a new list on each call, copying only id and name, so value is left out. It needs
        // data and pageUtils to be present, while a missing page list gives an empty result.
        List<GhsBean2.DataBean> parties = new ArrayList<>();
        for (DataBean.PageUtilsBean.ListBean row : data.getPageUtils().getList()) {
            GhsBean2.DataBean party = new GhsBean2.DataBean(null);
            party.setId(row.getId());
            party.setName(row.getName());
            parties.add(party);
        }
        return parties;
    }

    public static class DataBean {
        private int count;
        private int totalCount;
        private double totalBalance;
        /**
         * The amounts are kept as strings, unlike totalBalance; a null amount reads as empty.
         */
        private String tradeReciveAmount;
        private String tradePayAmount;
        private String realReciveAmount;
        private String realPayAmount;
        /**
         * These nested beans have no null guard, so an absent one comes back null and callers must
         * check before reaching into it.
         */
        private PageUtilsBean pageUtils;
        private ListBalanceBean listBalance;

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public double getTotalBalance() {
            return totalBalance;
        }

        public String getTradeReciveAmount() {
            return tradeReciveAmount == null ? "" : tradeReciveAmount;
        }

        public String getTradePayAmount() {
            return tradePayAmount == null ? "" : tradePayAmount;
        }

        public String getRealReciveAmount() {
            return realReciveAmount == null ? "" : realReciveAmount;
        }

        public String getRealPayAmount() {
            return realPayAmount == null ? "" : realPayAmount;
        }

        public PageUtilsBean getPageUtils() {
            return pageUtils;
        }

        public ListBalanceBean getListBalance() {
            return listBalance;
        }

        public static class PageUtilsBean {
            /**
             * This page has its own totalCount, separate from DataBean's count and totalCount;
             * each of the three is read on its own.
             */
            private int totalCount;
            private List<ListBean> list;

            public int getTotalCount() {
                return totalCount;
            }

            public List<ListBean> getList() {
                // Returns a fresh empty list for null, so items added to that result are not kept
                // in the bean.
                return list == null ? new ArrayList<>() : list;
            }

            public static class ListBean {
                private int id;
                private String name;
                private double value;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public double getValue() {
                    return value;
                }
            }
        }

        public static class ListBalanceBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list == null ? new ArrayList<>() : list;
            }

            /**
             * One balance line of an account: a label, an amount and a status number passed
             * through as received.
             */
            public static class ListBean {
                private String name;
                private double value;
                private int status;

                public String getName() {
                    return name == null ? "" : name;
                }

                public double getValue() {
                    return value;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
