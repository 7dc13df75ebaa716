/*
 * Turns an HTTP response into a GhsBean wrapper typed with mType and returns only its inner data
 * object, cast to T. A body that does not convert, or that carries any code other than 0, becomes
 * a ParseException instead.
 */
package com.android.ys.service;

import com.android.ys.bean.GhsBean;

import java.io.IOException;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ListPageParser<T> extends AbstractParser<T> {

    public <T> ListPageParser(Class<T> type) {

    }

    @Override
    public T onParse(Response response) throws IOException {
        GhsBean data = convert(response, ParameterizedTypeImpl
                .get(GhsBean.class, mType));
        if (data == null || data.getCode() != 0) {//code错误时也抛出ParseException异常
            String code = data == null ? null : String.valueOf(data.getCode());
            throw new ParseException(code, data == null ? null : data.getMsg(), response);
        }
        GhsBean.DataBean dataInfo = data.getData();
        return (T) dataInfo;
    }

}
