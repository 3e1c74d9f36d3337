package com.dalsalor.zero.bean.base;

import com.dalsalor.zero.base.BaseModel;

/**
 * Response envelope whose data is one page of a list.
 */
public class BasePageModel<T> extends BaseModel {
    private PageData<T> dataPage;

    public PageData<T> getDataPage() {
        return dataPage;
    }

    public void setDataPage(PageData<T> dataPage) {
        this.dataPage = dataPage;
    }
}
