package com.briberen.generalibrary.utils;

/**
 * An item that can be shared through {@link com.briberen.generalibrary.ui.dialog.ShareFragment}.
 */
public interface IShares {
    String getShareTitle();

    /** The page the share links to. */
    String getShareUrl();
}
