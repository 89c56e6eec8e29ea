package com.tornerex.bazhou.http;

import java.util.List;

/**
 * The server's envelope of one page of a list:
 * {"rs":200,"error":"","data":{"list":[...],"pageAll":n,"pageIndex":n,"template":n,"commentCount":n}}.
 */
public class NetResponseObjectArray<T> {

    private int rs;
    private String error;
    private PageData<T> data;

    /** rs 200 with a page to read. */
    public boolean isNetOk() {
        return rs == NetResponseObject.RS_OK && data != null;
    }

    public int getRs() {
        return rs;
    }

    /** The server's message; an answer of rs 200 without a page counts as an error too. */
    public String getError() {
        if ((error == null || error.length() == 0) && rs == NetResponseObject.RS_OK && data == null) {
            return "response has no data";
        }
        return error;
    }

    public PageData<T> getData() {
        return data;
    }

    /** Runs on the worker thread after a successful answer; nothing to do by default. */
    public void whenSucdoOthers(NetResponseObjectArray<T> response) {
    }

    @Override
    public String toString() {
        return "NetResponseObjectArray{rs=" + rs + ", error='" + error + "', data=" + data + "}";
    }

    public static class PageData<T> {
        private List<T> list;
        private int pageAll;
        private int pageIndex;
        private int template;
        private int commentCount;

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public int getPageAll() {
            return pageAll;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTemplate() {
            return template;
        }

        public int getCommentCount() {
            return commentCount;
        }

        @Override
        public String toString() {
            return "{list=" + list + ", pageAll=" + pageAll + ", pageIndex=" + pageIndex + "}";
        }
    }
}
