package com.tornerex.bazhou.beans;

/**
 * The city list of the city chooser (getCityList, never called).
 */
public class ChooseCityVo {
}
