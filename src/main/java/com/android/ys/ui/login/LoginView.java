/*
 * Callbacks LoginPresenter makes into the login screen: SMS code sent, login to save, captcha
 * image, organisation list.
 */
package com.android.ys.ui.login;

import com.android.ys.base.BaseView;
import com.android.ys.bean.UniversalBean;

public interface LoginView extends BaseView {
    void getCode(UniversalBean bean);

    void setSaveData(UniversalBean bean);

    void getImgCode(UniversalBean bean);

    void setOrgRequest(UniversalBean bean);
}
