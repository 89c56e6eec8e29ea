/*
 * Declares an empty class, so instances carry nothing beyond their type.
 */
package com.tornerex.bazhou.ui.entity;

public class DiWeiEntity {
}
