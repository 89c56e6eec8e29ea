/*
 * Gives a third-party user's icon, name and id as strings.
 */
package com.tornerex.bazhou.ui.datainf;

public interface IThirdUser {

    String getThrUserIcon();

    String getThrUserName();

    String getThrUserId();

}
