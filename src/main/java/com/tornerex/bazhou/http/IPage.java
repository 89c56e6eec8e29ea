package com.tornerex.bazhou.http;

/**
 * A list callback that also wants the whole paged envelope (page count, page index, template ...).
 */
public interface IPage {

    void setPageResponse(Object pageResponse);
}
