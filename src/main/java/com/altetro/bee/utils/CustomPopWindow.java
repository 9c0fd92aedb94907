package com.altetro.bee.utils;

/**
 * 自定义弹窗。竞价大厅子页面只声明了该类型的字段，没有调用它的任何成员。
 */
public class CustomPopWindow {
}
