/*
 * Carries BaseModel's code and message plus a list payload; dataList stays null until it is set.
 */
package com.dalsalor.zero.bean.base;

import com.dalsalor.zero.base.BaseModel;

import java.util.List;

/**
 * Response envelope whose data is a list.
 */
public class BaseDataListModel<T> extends BaseModel {
    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
