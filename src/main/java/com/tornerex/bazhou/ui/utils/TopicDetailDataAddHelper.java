/*
 * Declares an empty public class with no fields or methods.
 */
package com.tornerex.bazhou.ui.utils;

public class TopicDetailDataAddHelper {

}
