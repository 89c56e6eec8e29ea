package com.tornerex.bazhou.ui.activities;

/**
 * 需要登录的服务网页：已登录时地址带上 token（见 BaseIntegralWebActivity）
 */
public class NewH5Activity extends H5NormalActivity {
}
