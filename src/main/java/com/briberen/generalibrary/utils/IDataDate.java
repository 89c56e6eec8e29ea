package com.briberen.generalibrary.utils;

/**
 * An item that carries a date, read through {@link DateUtils#getDataDate(IDataDate)}.
 */
public interface IDataDate {
    /**
     * The item's time as the server sends it: "yyyy-MM-dd HH:mm:ss" (or a shorter form of it), or
     * milliseconds since 1970.
     */
    String getDataDate();
}
