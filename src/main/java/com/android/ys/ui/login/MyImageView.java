/*
 * View callbacks a presenter invokes to hand uploaded image results, saved-data confirmations and
 * numbered image URLs back to the implementing screen.
 */
package com.android.ys.ui.login;

import com.android.ys.base.BaseView;
import com.android.ys.bean.UniversalBean;

import java.io.File;

public interface MyImageView extends BaseView {
    void getImage(UniversalBean bean, File file);

    void getYyzzImage(UniversalBean.UniversalData data);

    void getSaveData();

    void updateData(UniversalBean bean);

    void imageRead(String url,int position);

    void getNumImg(int postion,String url);
}
