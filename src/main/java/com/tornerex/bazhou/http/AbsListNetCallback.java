package com.tornerex.bazhou.http;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Callback of a list request; also keeps the whole page envelope, read in onSuc through getPageResponse().
 */
public abstract class AbsListNetCallback<T> extends AbsNetCallBack<List<T>> implements IPage {

    /** Which of several sources (e.g. the day of a 24-hour list) the delivered page came from; set by who calls back. */
    public int calledIndex;

    private NetResponseObjectArray<T> pageResponse;

    public AbsListNetCallback(Type type) {
        super(type);
    }

    public AbsListNetCallback(Type type, int int1) {
        super(type);
        setInt1(int1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPageResponse(Object pageResponse) {
        this.pageResponse = (NetResponseObjectArray<T>) pageResponse;
    }

    public NetResponseObjectArray<T> getPageResponse() {
        return pageResponse;
    }
}
