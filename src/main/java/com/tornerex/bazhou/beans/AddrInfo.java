package com.tornerex.bazhou.beans;

/**
 * A delivery address of the user; status 1 marks the default address.
 */
public class AddrInfo {
    private String address;
    private String receiver;
    private String phone;
    private int status;

    public String getAddress() {
        return address;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
