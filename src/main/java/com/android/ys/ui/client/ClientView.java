/*
 * Lists the callbacks a client screen implements to receive parsed replies. ClientPresenter
 * invokes setListData1, getGroupUpdateData, setGroupListData, getTagDetail and setOrderList.
 */
package com.android.ys.ui.client;

import com.android.ys.base.BaseView;
import com.android.ys.bean.UniversalBean;
import com.android.ys.bean.UniversalBean1;

public interface ClientView extends BaseView {

    void setListData(UniversalBean bean);

    void setListData1(UniversalBean1 bean);

    void getGroupUpdateData(UniversalBean bean);

    void setGroupListData(UniversalBean bean);

    void setOrderList(UniversalBean bean);

    void export(String url, String path);

    void download(String url, String path);

    void getTagDetail(UniversalBean bean);

    void listOrderByOrgAndSite(UniversalBean bean, int reflash);
}
