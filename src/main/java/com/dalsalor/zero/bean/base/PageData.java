package com.dalsalor.zero.bean.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: pageNo counts from 1, totalPage is the number of pages.
 */
public class PageData<T> {
    private String orderBy;
    private int pageNo;
    private int pageSize;
    private List<T> result;
    private int totalCount;
    private int totalPage;

    public PageData() {
        this("", 1, 0, null, 0, 0);
    }

    public PageData(String orderBy, int pageNo, int pageSize, List<T> result, int totalCount, int totalPage) {
        this.orderBy = orderBy;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.result = result;
        this.totalCount = totalCount;
        this.totalPage = totalPage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getResult() {
        if (result == null) result = new ArrayList<>();
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isFirst() {
        return pageNo <= 1;
    }

    public boolean isLast() {
        return pageNo >= totalPage;
    }

    public boolean isFirstPageEmpty() {
        return isFirst() && getResult().isEmpty();
    }

    /**
     * Puts the rows of the pages loaded before (orign) in front of the rows of page; the first
     * page starts over.
     */
    public static <T> void merge(PageData<T> orign, PageData<T> page) {
        if (orign == null || page == null || page.isFirst()) return;
        List<T> all = new ArrayList<>(orign.getResult());
        all.addAll(page.getResult());
        page.setResult(all);
    }
}
